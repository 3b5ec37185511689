/*
 * Static helpers for creating folders and writing whole files, with errors printed and not passed
 * on.
 */
package com.evrovan.safeline.base.util.file;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes files; failures are printed, not thrown.
 */
public class FileStorage {

    public static void ensureDir(String path) {
        // Also creates missing parents. The result is ignored, so callers cannot tell an existing
        // folder from one that could not be made.
        new File(path).mkdirs();
    }

    public static void writeBytes(String path, byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(data);
            } finally {
                // Runs even if the write fails; any earlier content of the file has already been
                // truncated.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
