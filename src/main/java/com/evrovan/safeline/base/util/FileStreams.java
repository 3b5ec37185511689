/*
 * Opens a file by path for reading, returning null instead of throwing when it is missing or
 * unreadable; the caller closes the stream.
 */
package com.evrovan.safeline.base.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStreams {

    /**
     * The file's content, or null when it cannot be opened.
     */
    public static InputStream open(String path) {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            return null;
        }
    }
}
