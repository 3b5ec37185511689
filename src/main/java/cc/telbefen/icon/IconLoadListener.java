package cc.telbefen.icon;

import android.graphics.Bitmap;

/**
 * Icon loading listener.
 */
public interface IconLoadListener {
    /**
     * Notified when loading of an image started.
     *
     * @param target  The target which will receive the icon image.
     * @param iconKey The package name of the app whose icon should be load.
     */
    void onLoadStarted(Object target, String iconKey);

    /**
     * Notified when loading of an image succeeded.
     *
     * @param target  The target which will receive the icon image.
     * @param iconKey The package name of the app whose icon should be load.
     */
    void onLoadSucceeded(Object target, String iconKey, Bitmap bitmap);

    /**
     * Notified when loading of an image failed.
     *
     * @param target  The target which will receive the icon image.
     * @param iconKey The package name of the app whose icon should be load.
     */
    void onLoadFailed(Object target, String iconKey);
}
