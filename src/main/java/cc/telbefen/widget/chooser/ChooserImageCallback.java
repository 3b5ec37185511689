/*
 * Receives async icon-load events for adapter cells and shows a result only if the ImageView's tag
 * still equals the load's tag. Recycled grid cells may be rebound before a slow load finishes, and
 * this check drops such stale results. Start and failure both show the default tool icon; success
 * wraps the bitmap with the adapter context's resources.
 */
package cc.telbefen.widget.chooser;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cc.telbefen.R;
import cc.telbefen.icon.IconLoadListener;

class ChooserImageCallback implements IconLoadListener {
    final ChooserAdapter adapter;

    ChooserImageCallback(ChooserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSucceeded(Object view, String tag, Bitmap bitmap) {
        applyIconIfTagMatches(view, tag, new BitmapDrawable(adapter.context.getResources(), bitmap));
    }

    @Override
    public void onLoadFailed(Object view, String tag) {
        applyIconIfTagMatches(view, tag, adapter.context.getResources().getDrawable(R.drawable.default_tool_icon));
    }

    @Override
    public void onLoadStarted(Object view, String tag) {
        applyIconIfTagMatches(view, tag, adapter.context.getResources().getDrawable(R.drawable.default_tool_icon));
    }

    private void applyIconIfTagMatches(Object iconView, String iconTag, Drawable icon) {
        ImageView imageView = (ImageView) iconView;
        // Tool cells have a null tag, so no load result is ever applied to them.
        if (imageView.getTag() != null && imageView.getTag().equals(iconTag))
            imageView.setImageDrawable(icon);
    }
}
