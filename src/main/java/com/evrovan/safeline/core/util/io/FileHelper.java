/*
 * Small file-system helper for creating folders.
 */
package com.evrovan.safeline.core.util.io;

import java.io.File;

public class FileHelper {

    /**
     * Creates the folder and its parents; true when it exists afterwards.
     */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // mkdirs returns false for a folder that already exists, and isDirectory then accepts it.
        return dir.mkdirs() || dir.isDirectory();
    }
}
