/*
 * A click handler that only tells its OverlayController to hide the tip and changes nothing else.
 */
package cc.telbefen;

import android.view.View;

/**
 * Closes the tip without changing the update check interval.
 */
class TipDismissClickListener implements View.OnClickListener {

    final OverlayController owner;

    TipDismissClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hideTip();
    }
}
