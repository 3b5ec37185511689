/*
 * Last step after a shortcut is chosen: when the exit animation ends, it reaches back through both
 * parents and calls onTrayDismissed.
 */
package cc.telbefen;

import cc.telbefen.widget.AnimationEndListener;

class PanelVisibilityCallback implements AnimationEndListener {

    final PanelReadyCallback parent;

    PanelVisibilityCallback(PanelReadyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(boolean result) {
        parent.parent.owner.onTrayDismissed();
    }
}
