package com.evrovan.safeline.base.data.record;

/**
 * A field as stored gives its value without the spaces around it.
 */
public class RecordDecoder {

    public String decode(String field) {
        return field.trim();
    }
}
