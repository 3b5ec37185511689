/*
 * Streams a file through MD5 in 8 KB chunks and formats the 16-byte result as 32 hex digits.
 */
package com.evrovan.safeline.base.util.digest;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a file's bytes as lower-case hex.
 */
public class FileDigest {

    /**
     * Null when the file cannot be read.
     */
    public static String digest(String path) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(path);
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                md.update(b, 0, n);
            }
            in.close();
            StringBuilder hex = new StringBuilder();
            for (byte d : md.digest()) {
                // %02x keeps a leading zero and prints the byte unsigned, so -1 becomes ff.
                hex.append(String.format("%02x", d));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
