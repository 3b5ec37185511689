/*
 * Notified by PopupDialog after a dismiss, when set as its listener.
 */
package cc.telbefen.widget;

public interface DismissListener {
    void onDismiss();
}
