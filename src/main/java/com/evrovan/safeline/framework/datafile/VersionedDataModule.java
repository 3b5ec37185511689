/*
 * Base for data modules that track a local and a server DataFileInfo plus a loaded flag.
 * Subclasses supply reset and handling of update progress.
 */
package com.evrovan.safeline.framework.datafile;

import com.evrovan.safeline.framework.datafile.meta.DataFileInfo;

/**
 * Data read from a versioned data file: the version the app has (the shipped one until an update
 * is taken) and, once an update check has told it, the version on the server. No data-file update
 * service is reached, so the server's version stays unknown and the shipped file is read.
 */
public abstract class VersionedDataModule {

    private DataFileInfo localInfo;
    private DataFileInfo remoteInfo;
    /**
     * Set only by load, so a subclass that overrides load must call it for isLoaded to become
     * true.
     */
    private boolean loaded;

    protected VersionedDataModule(DataFileInfo localInfo) {
        this.localInfo = localInfo;
    }

    /**
     * Subclasses read their data after calling this.
     */
    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public DataFileInfo getLocalInfo() {
        return localInfo;
    }

    /**
     * Null while the server's version is unknown.
     */
    public DataFileInfo getRemoteInfo() {
        return remoteInfo;
    }

    /**
     * The server's version is now the one the app has.
     */
    protected void markUpdated() {
        // Replaces the local info with the server one by reference; the server info itself stays
        // as it is.
        localInfo = remoteInfo;
    }

    public abstract void reset();

    /**
     * Called as an update of the data file goes on: the stage and its progress.
     */
    public abstract void onUpdate(int stage, int progress);
}
