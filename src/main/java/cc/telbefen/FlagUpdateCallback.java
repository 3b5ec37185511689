/*
 * When an animation ends, calls OverlayController.showTrayView with the flag fixed at construction
 * and ignores the result the animation reports.
 */
package cc.telbefen;

import cc.telbefen.widget.AnimationEndListener;

class FlagUpdateCallback implements AnimationEndListener {

    final OverlayController owner;
    private final boolean flag;

    FlagUpdateCallback(OverlayController owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(boolean result) {
        owner.showTrayView(flag);
    }
}
