/*
 * Line parser for the io RecordReader, which trims each line before calling it.
 */
package com.evrovan.safeline.base.util.io;

/**
 * Fields separated by tabs; empty lines, comment lines ("#") and lines with too few fields hold
 * no record.
 */
public class DefaultRecordParser implements RecordParser {

    @Override
    public String[] parse(String line, int columns) {
        if (line.length() == 0 || line.startsWith("#")) {
            return null;
        }
        String[] fields = line.split("\t", columns);
        // With columns 3, a and b joined by a tab give null, while a, b, c and d joined by tabs
        // give a, b and c-tab-d.
        return fields.length < columns ? null : fields;
    }
}
