/*
 * Wraps the tray's hide animation: it drives the alpha listener and fade-out polling, then hands
 * control to the hide callback.
 */
package cc.telbefen.widget;

import android.animation.Animator;

class HideAnimListener implements Animator.AnimatorListener {

    final ShortcutTray tray;
    private final HideCallback callback;


    HideAnimListener(ShortcutTray tray, HideCallback callback) {
        this.tray = tray;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (tray.alphaListener != null) {
            tray.alphaListener.onAlphaChanged(1.0f);
        }
        tray.fadeHandler.sendEmptyMessage(ShortcutTray.fadeOutMessage);
    }

    /**
     * Clearing animator lets the next show or hide build a fresh AnimatorSet. The callback runs
     * last, after the tray state has been reset.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (tray.alphaListener != null) {
            tray.alphaListener.onAlphaChanged(0.0f);
        }
        tray.layoutPending = false;
        tray.animator = null;
        callback.onHideFinished();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
