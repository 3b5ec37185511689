/*
 * Adds name, contact id and photo path as mutable fields set after construction.
 */
package com.evrovan.safeline.framework.telephony.number;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * A number found among the contacts, with the contact's name, id and photo file.
 */
public class ContactNumberInfo extends LocalNumber {

    private String name;
    private long contactId;
    private String photoPath;

    public ContactNumberInfo(PhoneNumber phoneNumber) {
        super(phoneNumber);
    }

    /**
     * The override makes the category 0 once a non-empty name is set.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getContactId() {
        return contactId;
    }

    /**
     * The id stays 0 until it is set.
     */
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Decoded from the photo file; null without one.
     */
    public Bitmap getPhoto() {
        // The file is decoded again on every call, and the result is null when decoding fails.
        return photoPath == null ? null : BitmapFactory.decodeFile(photoPath);
    }
}
