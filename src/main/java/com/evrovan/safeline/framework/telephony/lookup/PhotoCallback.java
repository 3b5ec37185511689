/*
 * Receives a photo loaded for a number.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.graphics.Bitmap;

import com.evrovan.safeline.framework.telephony.number.NumberInfo;

public interface PhotoCallback {

    void onPhotoLoaded(NumberInfo number, Bitmap photo);
}
