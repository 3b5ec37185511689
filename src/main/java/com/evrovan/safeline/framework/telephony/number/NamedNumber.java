/*
 * Holds a PhoneNumber and derives the category from getName, which subclasses override.
 */
package com.evrovan.safeline.framework.telephony.number;

import android.text.TextUtils;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * A number with an optional name; a bare NamedNumber has none.
 */
public class NamedNumber extends NumberInfo {

    private final PhoneNumber phoneNumber;

    public NamedNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return null;
    }

    public String getNumber() {
        // Null-safe when no PhoneNumber was given.
        return phoneNumber == null ? null : phoneNumber.getNumber();
    }

    @Override
    public int getCategory() {
        // A null or empty name gives 1, so a bare NamedNumber is always 1.
        return TextUtils.isEmpty(getName()) ? 1 : 0;
    }
}
