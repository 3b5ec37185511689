/*
 * Thin builder over android-crop's Crop. The constructor keeps the source image, output() creates
 * the Crop request, and the setters configure it before start() opens the crop screen for a
 * result. The static helpers open the gallery picker and read the cropped file's Uri back from a
 * result Intent.
 */
package com.evrovan.safeline.app.account.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soundcloud.android.crop.Crop;

/**
 * Picks an image from the gallery, and crops one in the crop screen of android-crop
 * (com.soundcloud.android.crop) into the output file.
 */
public class ImageCropper {

    private final Uri source;
    /**
     * Null until output() runs, so output() must come first, before asSquare, withMaxSize and
     * start.
     */
    private Crop crop;

    public ImageCropper(Uri source) {
        this.source = source;
    }

    public ImageCropper output(Uri output) {
        crop = Crop.of(source, output);
        return this;
    }

    public ImageCropper asSquare(boolean square) {
        if (square) {
            crop.asSquare();
        }
        return this;
    }

    public ImageCropper withMaxSize(int width, int height) {
        crop.withMaxSize(width, height);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        crop.start(activity, requestCode);
    }

    /**
     * Give it the Intent that onActivityResult receives for the requestCode used in start().
     */
    public static Uri getOutput(Intent result) {
        return Crop.getOutput(result);
    }

    public static void pickImage(Activity activity, int requestCode) {
        Crop.pickImage(activity, requestCode);
    }
}
