package com.evrovan.safeline.base.util.io;

/**
 * Splits one line of a record file into its fields.
 */
public interface RecordParser {

    /**
     * Null for a line that holds no record.
     */
    String[] parse(String line, int columns);
}
