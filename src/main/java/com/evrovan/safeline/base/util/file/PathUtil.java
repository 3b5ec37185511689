/*
 * Joins a folder and a name through File, using the platform separator.
 */
package com.evrovan.safeline.base.util.file;

import java.io.File;

public class PathUtil {

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
