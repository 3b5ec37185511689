/*
 * Weak reference used as an IdentityWeakMap key, queued on its owner's reference queue when the
 * referent is collected.
 */
package cc.telbefen.icon;

import java.lang.ref.WeakReference;

class WeakKey extends WeakReference {
    final IdentityWeakMap owner;
    int hash;

    @SuppressWarnings("unchecked")
    WeakKey(IdentityWeakMap owner, Object referent) {
        super(referent, owner.queue);
        this.owner = owner;
        // Captured once, so the hash stays stable after the referent is cleared and the stale
        // entry can still be found and removed.
        hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        WeakKey that = (WeakKey) o;
        // Keys match only when they wrap the very same object, whatever that object's own equals
        // says.
        return get() == that.get();
    }
}
