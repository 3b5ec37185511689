/*
 * Background job that resolves one package's icon into a bitmap, caches it and posts the outcome
 * to the main handler. It holds the target weakly so a queued job does not keep a discarded view
 * alive, and quits early once the target is gone. It checks the shared cache again, since another
 * task for the same key may have filled it after this one was queued. Icons that are not
 * BitmapDrawable instances, and any thrown error, are reported as failures.
 */
package cc.telbefen.icon;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.LogUtil;

import java.lang.ref.WeakReference;

class IconLoadTask implements Runnable {
    public final WeakReference<Object> target;
    public final IconLoadListener listener;
    public final String iconKey;

    IconLoadTask(Object target, IconLoadListener listener, String iconKey) {
        this.target = new WeakReference<>(target);
        this.listener = listener;
        this.iconKey = iconKey;
    }

    @Override
    public void run() {
        LogUtil.logWarning("AppIconLoader", "async thread running");
        if (target.get() == null) {
            AppIconLoader.INSTANCE.pendingLoads.containsValue(this);
            LogUtil.logWarning("AppIconLoader", "async thread target recycled return");
            return;
        }

        // Another task for the same package may have cached the icon after loadIcon checked, so
        // this avoids a second lookup.
        Bitmap cache = AppIconLoader.INSTANCE.memoryCache.get(iconKey);
        if (cache != null) {
            LogUtil.logWarning("AppIconLoader", "async thread find icon in cache return");
            postSuccess(cache);
            return;
        }

        try {
            Drawable icon = AppIconLoader.INSTANCE.packageManager.getApplicationIcon(iconKey);
            if (icon != null && icon instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
                LogUtil.logWarning("AppIconLoader", "icon size " + bitmap.getWidth() + " " + bitmap.getHeight());
                // Only icons larger than the limit in either dimension are scaled; smaller ones
                // are cached unchanged.
                if (bitmap.getWidth() > AppIconLoader.MAX_WIDTH || bitmap.getHeight() > AppIconLoader.MAX_HEIGHT) {
                    LogUtil.logWarning("AppIconLoader", "async thread compress icon");
                    bitmap = compressBitmap(bitmap);
                }
                AppIconLoader.INSTANCE.memoryCache.put(iconKey, bitmap);
                postSuccess(bitmap);
            } else {
                LogUtil.logWarning("AppIconLoader", "async thread load icon from system fail");
                postFailure();
            }
        } catch (OutOfMemoryError e) {
            LogUtil.logWarning("AppIconLoader", "async thread out of memory error detected");
            AppIconLoader.INSTANCE.memoryCache.evictAll();
            postFailure();
        } catch (Throwable e) {
            postFailure();
        }
    }

    /**
     * 压缩bitmap.
     *
     * @param bitmap
     * @return compressed bitmap.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The smaller ratio keeps the aspect ratio and fits both limits: at density 1.0 the limits
        // are 120, so a 240x180 icon gives min(0.5, 0.667) = 0.5 and becomes 120x90.
        float ratio = Math.min((AppIconLoader.MAX_WIDTH * 1.0f) / width, (AppIconLoader.MAX_HEIGHT * 1.0f) / height);
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private void postSuccess(Bitmap bitmap) {
        TelbeFenApplication.getInstance().getMainHandler().post(new DeliverSuccess(this, bitmap));
    }

    private void postFailure() {
        TelbeFenApplication.getInstance().getMainHandler().post(new DeliverFailure(this));
    }
}
