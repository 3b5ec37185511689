/*
 * Callback interface with a single no-argument method for reporting a change.
 */
package cc.telbefen.widget;

public interface OnChangeListener {
    public void onChanged();
}
