/*
 * Wraps the tray's fade-in: it reports alpha 0 and starts fade-in polling, then at the end reports
 * 1, clears the pending layout and rebuilds the views.
 */
package cc.telbefen.widget;

import android.animation.Animator;

class ShowAnimListener implements Animator.AnimatorListener {

    final ShortcutTray tray;


    ShowAnimListener(ShortcutTray tray) {
        this.tray = tray;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (tray.alphaListener != null) {
            tray.alphaListener.onAlphaChanged(0.0f);
        }
        tray.fadeHandler.sendEmptyMessageDelayed(ShortcutTray.fadeInMessage, 10);
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        if (tray.alphaListener != null) {
            tray.alphaListener.onAlphaChanged(1.0f);
        }
        tray.layoutPending = false;
        tray.animator = null;
        // The rebuild resets translations and posts a snapshot capture of the now visible tray.
        tray.refreshShortcuts(false, null);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

}
