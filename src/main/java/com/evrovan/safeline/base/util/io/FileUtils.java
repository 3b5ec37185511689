/*
 * Static whole-file helpers. Most turn IOException into false or null; the appending write lets it
 * through.
 */
package com.evrovan.safeline.base.util.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Whole-file reads and writes by path.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    /**
     * Creates an empty file, and its folder, unless it exists.
     */
    public static boolean create(String path) {
        File file = new File(path);
        // Folders first, since createNewFile needs its parent to exist.
        file.getParentFile().mkdirs();
        try {
            // False when the file already exists, true only when this call created it.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] read(String path) {
        try {
            RandomAccessFile file = new RandomAccessFile(path, "r");
            // The array is sized once from the file's length, and readFully fails if fewer bytes
            // are there.
            byte[] data = new byte[(int) file.length()];
            file.readFully(data);
            file.close();
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the file's content; false when it cannot be written.
     */
    public static boolean write(String path, byte[] data) {
        try {
            // Opening without append truncates the file before writing.
            FileOutputStream out = new FileOutputStream(path);
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Appends the first len bytes of data to the file.
     */
    public static boolean write(String path, byte[] data, int len) throws IOException {
        // Append mode keeps the existing bytes and writes after them.
        FileOutputStream out = new FileOutputStream(path, true);
        // len must lie between 0 and data.length.
        out.write(data, 0, len);
        out.close();
        return true;
    }
}
