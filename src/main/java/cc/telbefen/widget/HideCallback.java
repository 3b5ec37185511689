/*
 * Callback run once the tray has finished hiding, whether or not it animated.
 */
package cc.telbefen.widget;

interface HideCallback {
    void onHideFinished();
}
