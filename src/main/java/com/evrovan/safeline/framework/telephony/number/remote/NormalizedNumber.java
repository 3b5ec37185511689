/*
 * Public mutable fields with no logic.
 */
package com.evrovan.safeline.framework.telephony.number.remote;

/**
 * The server's normal form of a number and its location text.
 */
public class NormalizedNumber {

    public String phone;
    public String loc;
}
