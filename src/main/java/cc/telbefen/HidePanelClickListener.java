/*
 * Handles a click by hiding the owner's accessibility hint; the clicked view is ignored.
 */
package cc.telbefen;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {

    final OverlayController owner;

    HidePanelClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hideAccessibilityHint();
    }
}
