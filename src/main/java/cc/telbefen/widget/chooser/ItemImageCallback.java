/*
 * Delivers async icon loads to a ChooserItemView and accepts a result only while the view's
 * itemKey equals the load's tag. A view rebound to another item therefore ignores late results.
 * Start and failure set the default tool icon, success sets a BitmapDrawable, and each accepted
 * result redraws only the icon bounds.
 */
package cc.telbefen.widget.chooser;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.icon.IconLoadListener;

class ItemImageCallback implements IconLoadListener {
    final ChooserItemView itemView;

    ItemImageCallback(ChooserItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onLoadSucceeded(Object view, String tag, Bitmap bitmap) {
        applyIconIfMatches(view, tag, new BitmapDrawable(itemView.getContext().getResources(), bitmap));
    }

    @Override
    public void onLoadFailed(Object view, String tag) {
        applyIconIfMatches(view, tag, itemView.getContext().getResources().getDrawable(R.drawable.default_tool_icon));
    }

    @Override
    public void onLoadStarted(Object view, String tag) {
        applyIconIfMatches(view, tag, itemView.getContext().getResources().getDrawable(R.drawable.default_tool_icon));
    }

    private void applyIconIfMatches(Object iconView, String tag, Drawable textIcon) {
        ChooserItemView itemView = (ChooserItemView) iconView;
        // An empty or null itemKey rejects every result.
        if (!TextUtils.isEmpty(itemView.itemKey) && itemView.itemKey.equals(tag)) {
            this.itemView.iconDrawable = textIcon;
            this.itemView.invalidate(this.itemView.iconBounds);
        }
    }
}
