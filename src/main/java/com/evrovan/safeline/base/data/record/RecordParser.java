package com.evrovan.safeline.base.data.record;

import java.io.BufferedReader;
import java.io.IOException;

public interface RecordParser {

    /**
     * The next record's fields, exactly columns of them, or null at the end.
     */
    String[] next(BufferedReader in, int columns) throws IOException;
}
