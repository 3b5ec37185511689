/*
 * Fades the group's white label text and its indicator stroke by an alpha value, then redraws. The
 * alpha scales 255 for the text and 160 for the stroke; for example, 0.5 gives 127 and 80.
 */
package cc.telbefen.widget;

import android.graphics.Color;

class TrayColorUpdater implements AlphaListener {

    final ShortcutTrayGroup group;

    TrayColorUpdater(ShortcutTrayGroup group) {
        this.group = group;
    }

    @Override
    public void onAlphaChanged(float newAplha) {
        group.textColor =
                Color.argb((int) (255 * newAplha), 255, 255, 255);
        group.strokeColor = Color.argb((int) (160 * newAplha), 47, 139, 14);
        group.invalidate();
    }

}
