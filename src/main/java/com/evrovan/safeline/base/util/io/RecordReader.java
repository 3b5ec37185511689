/*
 * Reads lines one at a time and trims each before handing it to the RecordParser. Lines the parser
 * answers with null are skipped, and the rest go to the Callback in file order.
 */
package com.evrovan.safeline.base.util.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a UTF-8 record file line by line and hands each record of the given number of fields to
 * a callback; the stream is closed afterwards.
 */
public class RecordReader {

    public interface Callback {
        void onRecord(String[] fields);
    }

    private final int columns;

    public RecordReader(int columns) {
        this.columns = columns;
    }

    public void read(InputStream in, RecordParser parser, Callback callback) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                // Trimming first means spaces before "#" still mark a comment, and a line of
                // spaces becomes empty.
                String[] fields = parser.parse(line.trim(), columns);
                if (fields != null) {
                    callback.onRecord(fields);
                }
            }
            reader.close();
        } catch (IOException e) {
            // Records read before the error have already reached the callback.
            e.printStackTrace();
        }
    }
}
