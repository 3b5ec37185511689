/*
 * Broadcast receiver that OverlayController registers for the system close-dialogs action. When it
 * fires, it resets tray and panels and removes the chooser, hint, tip, app view and both contact
 * views.
 */
package cc.telbefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseDialogsReceiver extends BroadcastReceiver {
    final OverlayController overlay;

    CloseDialogsReceiver(OverlayController overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        overlay.resetOverlays();
        overlay.hideChooser();
        overlay.hideAccessibilityHint();
        overlay.hideTip();
        overlay.hideAppView();
        overlay.hideContactChooser();
        overlay.hideContactView();
    }
}
