/*
 * Holds one sync item that StoreSyncHandler builds for outgoing items and reads from incoming
 * ones. The constructor keeps the data array itself, so changing that array afterwards changes the
 * item.
 */
package com.evrovan.safeline.framework.sync.model;

/**
 * One item of a synced data type as its store gives or takes it: its id, its data, when it changed
 * and the operation (0 added or changed, 1 deleted).
 */
public class TrayDimens {

    public static final int OPERATION_PUT = 0;
    /**
     * StoreSyncHandler builds DELETE items with an empty array, so getData returns an empty array
     * for them, not null.
     */
    public static final int OPERATION_DELETE = 1;

    private final String id;
    private final byte[] data;
    private final long timestamp;
    private final int operation;

    public TrayDimens(String id, byte[] data, long timestamp, int operation) {
        this.id = id;
        this.data = data;
        this.timestamp = timestamp;
        this.operation = operation;
    }

    public String getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getOperation() {
        return operation;
    }
}
