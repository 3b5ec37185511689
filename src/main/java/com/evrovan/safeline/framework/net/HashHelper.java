/*
 * Implements Hasher as a reversible encoding: hash turns text into NO_WRAP Base64 of its UTF-8
 * bytes, and decode turns those encoded bytes back into the text.
 */
package com.evrovan.safeline.framework.net;

import android.util.Base64;

import com.evrovan.safeline.base.util.codec.Hasher;

import java.nio.charset.Charset;

/**
 * Stores text as Base64 of its UTF-8 bytes, so it is not kept readable; decode gives it back.
 */
public class HashHelper implements Hasher {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public String hash(String text) {
        // Null text gives an empty string rather than an exception.
        return text == null ? "" : Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    @Override
    public String decode(byte[] data) {
        return new String(Base64.decode(data, Base64.NO_WRAP), UTF8);
    }
}
