/*
 * Click handler set on the accessibility hint panel's background, so tapping outside the buttons
 * removes the hint through the controller.
 */
package cc.telbefen;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final OverlayController controller;

    DismissClickListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.hideAccessibilityHint();
    }
}
