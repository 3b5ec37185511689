/*
 * Posted to run once an item's size is known: it removes the touch blocker, stops that item's
 * animation, refreshes the tray and shows a toast with the size.
 */
package cc.telbefen;

import android.text.TextUtils;

import cc.telbefen.item.Shortcut;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.widget.ShortcutItemView;

class SizeMessageRunnable implements Runnable {

    final OverlayController owner;
    private final Shortcut app;
    private final String sizeText;

    SizeMessageRunnable(OverlayController owner, Shortcut items, String sizeStr) {
        this.owner = owner;
        this.app = items;
        this.sizeText = sizeStr;
    }

    @Override
    public void run() {
        // The tray may already be gone when this runs; then the blocker stays and nothing is
        // shown.
        if (owner.trayView == null) {
            return;
        }
        owner.hideTouchBlocker();
        // Looks up the item by path in section type 2; if it is missing, there is no refresh and
        // no toast.
        ShortcutItemView itemView = owner.trayView.findShortcut(2, app.path);
        if (itemView != null) {
            itemView.cancelAnimation();
            owner.trayShown = true;
            owner.refreshTrayItems();
            // A null or empty size is shown as "0 Byte".
            String sizeDisplay = TextUtils.isEmpty(sizeText) ? "0 Byte" : sizeText;
            ActivityUtils.showToast(owner.context, owner.context.getString(R.string.app_usage_hint_generic_message, sizeDisplay), false);
        }
    }
}
