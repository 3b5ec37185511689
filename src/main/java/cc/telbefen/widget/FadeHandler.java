/*
 * While a show or hide fade runs, reports the tray's current alpha to its alpha listener by
 * re-posting itself every 10 ms.
 */
package cc.telbefen.widget;

import android.os.Handler;
import android.os.Message;

class FadeHandler extends Handler  {

    final ShortcutTray tray;


    FadeHandler(ShortcutTray tray) {
        super();
        this.tray = tray;
    }


    @Override
    public void handleMessage(Message message) {
        // The first item's view stands in for the whole tray, because createAlphaAnimators gives
        // every item the same fade.
        if (message.what == ShortcutTray.fadeInMessage) {
            float currentAlpha = tray.items.get(0).shortcutView.getAlpha();
            if (tray.alphaListener != null) {
                tray.alphaListener.onAlphaChanged(currentAlpha);
            }
            // Fade-in polling stops once alpha is within 0.0001 of opaque; fade-out polling stops
            // only at exactly zero.
            if (currentAlpha < 0.9999f) {
                tray.fadeHandler.sendEmptyMessageDelayed(ShortcutTray.fadeInMessage, 10);
            }
        } else if (message.what == ShortcutTray.fadeOutMessage) {
            float currentAlpha = tray.items.get(0).shortcutView.getAlpha();
            if (tray.alphaListener != null) {
                tray.alphaListener.onAlphaChanged(currentAlpha);
            }
            if (currentAlpha > 0.0f) {
                tray.fadeHandler.sendEmptyMessageDelayed(ShortcutTray.fadeOutMessage, 10);
            }
        }
    }
}
