package cc.telbefen;

import android.view.View;

/**
 * Closes the tip without changing the update check interval.
 */
class DismissClickListener2 implements View.OnClickListener {

    final OverlayController owner;

    DismissClickListener2(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hideTip();
    }
}
