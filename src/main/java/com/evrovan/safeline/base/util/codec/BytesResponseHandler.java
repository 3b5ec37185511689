/*
 * Drains a stream into a byte array in 4 KB chunks. It never closes the stream; that is left to
 * the caller, as download in ApiService does.
 */
package com.evrovan.safeline.base.util.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a response body whole.
 */
public class BytesResponseHandler {

    public byte[] handle(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read gives -1 at the end; with a non-empty buffer it never returns 0.
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
