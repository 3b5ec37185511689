/*
 * Immutable name and version pair describing a data file, set once in the constructor.
 */
package com.evrovan.safeline.framework.datafile.meta;

/**
 * A data file's name and the version of its content.
 */
public class DataFileInfo {

    private final String name;
    private final int version;

    public DataFileInfo(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }
}
