/*
 * Key handler for the tray. When the Back key is released, it resets the overlays through the
 * controller and removes the guide view. It consumes both the down and up Back events and passes
 * every other key on.
 */
package cc.telbefen;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final OverlayController controller;

    BackKeyListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                controller.resetOverlays();
                controller.hideGuideView();
            }
            return true;
        }
        return false;
    }
}
