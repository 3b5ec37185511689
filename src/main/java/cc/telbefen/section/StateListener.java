package cc.telbefen.section;

/**
 * mask is true when the home section has no visible items. The second flag is true only when an
 * item was added or changed.
 */
public interface StateListener {
    void onStateChanged(boolean mask, boolean cleared);
}
