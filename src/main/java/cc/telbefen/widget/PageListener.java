/*
 * Receives page changes and the shortcut group the user selects.
 */
package cc.telbefen.widget;

public interface PageListener {
    void onPageChanged(int page);

    void onShortcutSelected(ShortcutTrayGroup group);
}
