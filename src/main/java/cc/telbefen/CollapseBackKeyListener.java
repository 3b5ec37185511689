/*
 * Listens for Back and closes the contact chooser through its owner.
 */
package cc.telbefen;

import android.view.KeyEvent;
import android.view.View;

class CollapseBackKeyListener implements View.OnKeyListener {

    final OverlayController owner;

    CollapseBackKeyListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consume = true;
        // Back is consumed on both press and release, but only the release calls
        // hideContactChooser, so one tap hides once; other keys return false and pass on.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                owner.hideContactChooser();
            }
        } else {
            consume = false;
        }
        return consume;
    }
}
