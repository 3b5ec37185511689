/*
 * Applies a loaded bitmap as the avatar of the manager's current call window, and does nothing
 * once the window has been dismissed.
 */
package com.evrovan.safeline.app.callshow;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class AvatarSetter implements Runnable {
    final AvatarLoadCallback callback;
    private final Bitmap bitmap;
    AvatarSetter(AvatarLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            // callShowView is read through the manager when the task runs, so a window that
            // dismiss has already removed is skipped.
            if (callback.manager.callShowView != null && bitmap != null) {
                callback.manager.callShowView.setAvatar(new BitmapDrawable(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
