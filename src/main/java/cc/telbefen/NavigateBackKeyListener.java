/*
 * Listens for Back and hides the app view.
 */
package cc.telbefen;

import android.view.KeyEvent;
import android.view.View;

class NavigateBackKeyListener implements View.OnKeyListener {

    final OverlayController owner;

    NavigateBackKeyListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consume = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Goes through the static OverlayController.INSTANCE rather than the owner field,
                // so it acts on that shared instance. Only the release acts; both press and
                // release are consumed.
                OverlayController.INSTANCE.hideAppView();
            }
        } else {
            consume = false;
        }
        return consume;
    }
}
