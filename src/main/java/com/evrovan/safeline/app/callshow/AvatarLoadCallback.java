/*
 * Receives a loaded contact photo and, if it belongs to the number this callback was created for,
 * posts an AvatarSetter to the call window's thread to apply it.
 */
package com.evrovan.safeline.app.callshow;

import android.graphics.Bitmap;

import com.evrovan.safeline.app.task.ActionTask;
import com.evrovan.safeline.framework.telephony.lookup.PhotoCallback;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;

class AvatarLoadCallback implements PhotoCallback {
    private final NumberInfo number;
    final CallShowManager manager;

    AvatarLoadCallback(CallShowManager manager, NumberInfo number) {
        this.manager = manager;
        this.number = number;
    }

    @Override
    public void onPhotoLoaded(NumberInfo n, Bitmap bitmap) {
        // The identity check drops a photo for any other NumberInfo object, as well as a null
        // bitmap.
        if (bitmap != null && number == n) {
            ActionTask.delayExcuteWithDispatchThread(manager.callShowView, 0L, new AvatarSetter(this, bitmap));
        }
    }
}
