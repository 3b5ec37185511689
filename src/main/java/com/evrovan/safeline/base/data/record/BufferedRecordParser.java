/*
 * Reads lines until one holds a record, splits it into exactly columns fields and passes each
 * field through the RecordDecoder. Callers loop on next until it returns null.
 */
package com.evrovan.safeline.base.data.record;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * One record a line, fields separated by tabs; empty lines and lines starting with "#" are
 * skipped, missing fields are "" and the last field keeps any further tabs.
 */
public class BufferedRecordParser implements RecordParser {

    private final RecordDecoder decoder;

    public BufferedRecordParser(RecordDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public String[] next(BufferedReader in, int columns) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            // A line of only spaces counts as empty, but a line with spaces before "#" is not
            // treated as a comment.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The limit keeps later tabs in the last field: with columns 3, a, b, c and d joined
            // by tabs give a, b and c-tab-d.
            String[] parts = line.split("\t", columns);
            String[] fields = new String[columns];
            for (int i = 0; i < columns; i++) {
                // Short lines are padded: a lone "a" with columns 3 gives "a", "" and "".
                fields[i] = i < parts.length ? decoder.decode(parts[i]) : "";
            }
            return fields;
        }
        return null;
    }
}
