/*
 * Two-way contract: hash produces the stored text and decode turns stored bytes back into text.
 */
package com.evrovan.safeline.base.util.codec;

/**
 * Turns text into a stored form and back.
 */
public interface Hasher {

    String hash(String text);

    String decode(byte[] data);
}
