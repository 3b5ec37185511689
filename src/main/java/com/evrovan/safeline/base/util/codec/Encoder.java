/*
 * Fixed Base64 flags: three bytes give four characters, and two bytes give three with no "="
 * added.
 */
package com.evrovan.safeline.base.util.codec;

import android.util.Base64;

/**
 * Bytes as URL-safe Base64 text with no padding or line breaks, usable as a file name or a key.
 */
public class Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
