/*
 * LRU cache for icon bitmaps whose capacity is counted in bytes, not entries, using each bitmap's
 * byte count.
 */
package cc.telbefen.icon;

import android.graphics.Bitmap;
import android.util.LruCache;

import cc.telbefen.util.LogUtil;

class IconMemoryCache extends LruCache<String, Bitmap> {
    final AppIconLoader loader;

    IconMemoryCache(AppIconLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    protected int bitmapSize(String key, Bitmap bitmap) {
        LogUtil.logWarning("AppIconLoader", "size " + bitmap.getByteCount());
        // A 120x120 ARGB_8888 bitmap counts as 120 * 120 * 4 = 57,600 bytes toward the limit.
        return bitmap.getByteCount();
    }
}
