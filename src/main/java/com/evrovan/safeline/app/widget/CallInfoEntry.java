/*
 * Mutable holder filled for a call-log row; all fields are public and start as null or false.
 */
package com.evrovan.safeline.app.widget;

import android.graphics.Bitmap;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * What a call-log row shows for a number: its name (the number itself when nothing is known), the
 * contact photo, a tag label and whether it is a contact.
 */
public class CallInfoEntry {

    public PhoneNumber phoneNumber;
    public String name;
    public Bitmap photo;
    public String label;
    /**
     * Separate from name, since the name may be the number itself.
     */
    public boolean isContact;
}
