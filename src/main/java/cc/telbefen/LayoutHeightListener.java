/*
 * Recomputes the owner's visible flag each time the view tree lays out.
 */
package cc.telbefen;

import android.view.ViewTreeObserver;

import cc.telbefen.util.ScreenUtils;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final OverlayController owner;

    LayoutHeightListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // The flag is true only when edgeView exactly fills the screen height, e.g. 1920 against
        // 1920; any shorter height, such as 1850, clears it.
        owner.visible = owner.edgeView.getHeight() == ScreenUtils.getScreenHeight();
    }
}
