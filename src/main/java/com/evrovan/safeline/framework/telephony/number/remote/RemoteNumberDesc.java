/*
 * Public mutable fields with no logic.
 */
package com.evrovan.safeline.framework.telephony.number.remote;

/**
 * What the server says about a number: a title, a sub title, how many people tagged it and when
 * the answer was last updated (ms).
 */
public class RemoteNumberDesc {

    public String title;
    public String sub_title;
    public int count;
    public long updated_ts;
}
