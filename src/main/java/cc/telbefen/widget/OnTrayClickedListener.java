/*
 * Receives clicks on the tray's add button.
 */
package cc.telbefen.widget;

interface OnTrayClickedListener {
    void onTrayClicked();
}
