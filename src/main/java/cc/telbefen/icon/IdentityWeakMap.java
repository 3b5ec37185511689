/*
 * Map whose keys are held weakly and compared by identity, not equals, backed by a HashMap of
 * WeakKey wrappers. Each WeakKey registers with this map's reference queue. Every public operation
 * except putAll first polls that queue and removes entries whose keys were collected. Lookups wrap
 * the probe key in a fresh WeakKey, which matches a stored one by identity hash and referent
 * identity.
 */
package cc.telbefen.icon;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IdentityWeakMap<K, V> implements Map<K, V> {
    final ReferenceQueue<K> queue = new ReferenceQueue<>();
    @SuppressWarnings("unchecked")
    private Map map = new HashMap();

    @Override
    public void clear() {
        map.clear();
        expungeStaleEntries();
    }

    @SuppressWarnings("unchecked")
    public boolean containsKey(Object key) {
        expungeStaleEntries();
        return map.containsKey(new WeakKey(this, key));
    }

    public boolean containsValue(Object value) {
        expungeStaleEntries();
        return map.containsValue(value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        expungeStaleEntries();
        Set result = new HashSet();
        for (Object object : map.entrySet()) {
            Entry entry = (Entry) object;
            Object key = ((WeakKey) entry.getKey()).get();
            Object value = entry.getValue();
            result.add(new WeakEntry(this, key, value));
        }
        return Collections.unmodifiableSet(result);
    }

    @SuppressWarnings("unchecked")
    public Set<K> keySet() {
        expungeStaleEntries();
        Set result = new HashSet();
        for (Object object : map.keySet()) {
            WeakKey key = (WeakKey) object;
            result.add(key.get());
        }
        return Collections.unmodifiableSet(result);
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        IdentityWeakMap that = (IdentityWeakMap) o;
        return this.map.equals(that.map);
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        expungeStaleEntries();
        return (V) map.get(new WeakKey(this, key));
    }

    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        expungeStaleEntries();
        return (V) map.put(new WeakKey(this, key), value);
    }

    public int hashCode() {
        expungeStaleEntries();
        return map.hashCode();
    }

    public boolean isEmpty() {
        expungeStaleEntries();
        return map.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void putAll(Map source) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        expungeStaleEntries();
        return (V) map.remove(new WeakKey(this, key));
    }

    public int size() {
        expungeStaleEntries();
        return map.size();
    }

    /**
     * Unlike keySet and entrySet, this returns the backing HashMap's live values view rather than
     * a copy.
     */
    public Collection<V> values() {
        expungeStaleEntries();
        return map.values();
    }

    /**
     * Removes each entry whose WeakKey the collector has cleared and enqueued; the stored hash
     * lets the cleared key still locate its bucket.
     */
    @SuppressWarnings("unchecked")
    private synchronized void expungeStaleEntries() {
        for (Reference reference = queue.poll();
             reference != null;
             reference = queue.poll()) {
            WeakKey weakKey = (WeakKey) reference;
            map.remove(weakKey);
        }
    }
}
