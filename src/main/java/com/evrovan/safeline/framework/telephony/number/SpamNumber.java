/*
 * Adds nothing over NamedNumber beyond its type; its category is 1.
 */
package com.evrovan.safeline.framework.telephony.number;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * A number reported as a nuisance; the caller window keeps it over a call-history result.
 */
public class SpamNumber extends NamedNumber {

    public SpamNumber(PhoneNumber phoneNumber) {
        super(phoneNumber);
    }
}
