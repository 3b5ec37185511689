/*
 * Read-only entry returned by IdentityWeakMap.entrySet, holding an already unwrapped key and its
 * value; setValue throws UnsupportedOperationException.
 */
package cc.telbefen.icon;

import java.util.Map;

class WeakEntry implements Map.Entry {
    final IdentityWeakMap owner;
    private final Object key;
    private final Object value;

    WeakEntry(IdentityWeakMap owner, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Object setValue(Object object) {
        throw new UnsupportedOperationException();
    }
}
