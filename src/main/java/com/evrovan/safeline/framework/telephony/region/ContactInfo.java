/*
 * Public fields filled by PhoneCallInfo.lookupContact.
 */
package com.evrovan.safeline.framework.telephony.region;

/**
 * The contact a number belongs to.
 */
public class ContactInfo {

    public String name;
    public long contactId;
}
