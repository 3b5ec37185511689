/*
 * Drives a RecordParser over a stream. read wraps the stream as UTF-8 text and calls next until it
 * returns null. Each field array goes to the listener in order, with the column count fixed at
 * construction.
 */
package com.evrovan.safeline.base.data.record;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a UTF-8 data file of records with a fixed number of fields and hands each to a listener.
 */
public class RecordReader {

    private final int columns;

    public RecordReader(int columns) {
        this.columns = columns;
    }

    /**
     * A null stream reads nothing; a read error ends the file there. The stream is closed.
     */
    public void read(InputStream in, RecordParser parser, RecordListener listener) {
        if (in == null) {
            return;
        }
        try {
            // Naming the charset can throw; the outer catch handles that like any read error.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                for (String[] fields; (fields = parser.next(reader, columns)) != null; ) {
                    listener.onRecord(fields);
                }
            } finally {
                // Closing the reader also closes the stream, even when the parser or listener
                // throws.
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
