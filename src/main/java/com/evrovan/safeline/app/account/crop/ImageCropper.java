package com.evrovan.safeline.app.account.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picks an image from the gallery, and crops one through the system's crop screen into the
 * output file.
 */
public class ImageCropper {

    private final Intent intent = new Intent("com.android.camera.action.CROP");

    public ImageCropper(Uri source) {
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
    }

    public ImageCropper output(Uri output) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    public ImageCropper asSquare(boolean square) {
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        return this;
    }

    public ImageCropper withMaxSize(int width, int height) {
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The cropped image: the output the crop screen reports, else the data of its result.
     */
    public static Uri getOutput(Intent result) {
        if (result == null) {
            return null;
        }
        Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : result.getData();
    }

    public static void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }
}
