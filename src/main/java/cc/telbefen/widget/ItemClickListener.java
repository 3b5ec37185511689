/*
 * Forwards a tap on a shortcut item to its listener, but drops it while the check mark is visible
 * or an icon animation is running.
 */
package cc.telbefen.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ShortcutItemView item;

    ItemClickListener(ShortcutItemView item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.checkView.getVisibility() == View.VISIBLE)
            return;
        if (item.animating)
            return;
        if (item.listener != null)
            item.listener.onItemClick(item);
    }
}
