/*
 * Attached to the item's check view; forwards that view's taps to the listener's onIconClick when
 * one is set.
 */
package cc.telbefen.widget;

import android.view.View;

class ItemIconClickListener implements View.OnClickListener {

    final ShortcutItemView item;

    ItemIconClickListener(ShortcutItemView item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.listener != null)
            item.listener.onIconClick(item);
    }
}
