/*
 * Builds round, ringed and blurred variants of contact photos on fresh ARGB_8888 bitmaps drawn
 * with Canvas. createAvatar depends on createRounded for its square circular base.
 */
package com.evrovan.safeline.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Contact photo helpers. Every method returns a new bitmap and leaves its argument as it is.
 */
public class BitmapUtils {

    /**
     * Decodes a stored photo; null or undecodable data gives null.
     */
    public static Bitmap convert(byte[] data) {
        // decodeByteArray itself yields null for data it cannot decode.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The largest centred circle of the bitmap, transparent around it.
     */
    public static Bitmap createRounded(Bitmap src) {
        // The output square takes the shorter side, for example 200 for a 200x300 photo.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle drawn first acts as the mask.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the circle already has alpha, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Negative offsets centre the crop; for 200x300 the top is -50, so rows 50 to 249 land in
        // the square.
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }

    /**
     * A round avatar with a white ring of the given width in pixels.
     */
    public static Bitmap createAvatar(Bitmap src, int borderWidth) {
        Bitmap round = createRounded(src);
        int size = round.getWidth();
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(round, 0, 0, null);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(0xFFFFFFFF);
        ring.setStrokeWidth(borderWidth);
        // The stroke is centred on the path, so the radius is cut by half the width to keep it
        // inside. With size 200 and width 10 the radius is 95 and the ring covers 90 to 100.
        canvas.drawCircle(size / 2f, size / 2f, (size - borderWidth) / 2f, ring);
        return out;
    }

    /**
     * A blurred copy for backgrounds: scaled down to a sixteenth and back up with filtering.
     */
    public static Bitmap createBlurred(Bitmap src) {
        // Each side is divided by 16 but kept at least 1, so 320x480 shrinks to 20x30 and a
        // 10-pixel-wide photo stays 1 wide.
        int w = Math.max(1, src.getWidth() / 16), h = Math.max(1, src.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        // Scaling back up to the original size with filtering smears the few pixels into the blur.
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }
}
