/*
 * Ends a reorder animation and applies any drop that arrived while it was running.
 */
package cc.telbefen.widget;

import android.animation.Animator;

class ReorderAnimListener implements Animator.AnimatorListener {
    final ShortcutTray tray;


    ReorderAnimListener(ShortcutTray tray) {
        this.tray = tray;
    }


    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Until reordering is cleared, moveItem ignores new targets. If the finger lifted
        // mid-animation, pendingDrop was set, so the deferred rebuild happens here using the
        // swapped flag.
        tray.reordering = false;
        if (tray.pendingDrop) {
            tray.refreshShortcuts(tray.swapped, null);
            tray.pendingDrop = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

}
