package cc.telbefen.section;

/**
 * isEmpty is true when the home section has no visible items; updated is true only when an item
 * was added or changed.
 */
public interface StateListener {
    void onStateChanged(boolean isEmpty, boolean updated);
}
