package com.evrovan.safeline.base.data.record;

/**
 * Gets the records a RecordReader reads, in file order.
 */
public interface RecordListener {

    void onRecord(String[] fields);
}
