/*
 * One row of the contact list, either a contact or a section header, with its tick state.
 */
package com.evrovan.safeline.app.blacklist.contact;

import java.util.ArrayList;

public class ContactEntry {
    String name;
    String number;

    String sortKey;
    ArrayList<String> numbers;
    boolean selected;

    /* 是否为header */
    boolean isHeader = false;
}
