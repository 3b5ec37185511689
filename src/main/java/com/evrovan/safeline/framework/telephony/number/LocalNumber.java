/*
 * Adds nothing over NamedNumber beyond its type.
 */
package com.evrovan.safeline.framework.telephony.number;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * A number known on this phone, whose photo can be loaded for the caller window.
 */
public class LocalNumber extends NamedNumber {

    public LocalNumber(PhoneNumber phoneNumber) {
        super(phoneNumber);
    }
}
