/*
 * Plain row object for the blacklist and whitelist tables; number is each table's primary key.
 */
package com.evrovan.safeline.framework.blacklist;

/**
 * One blacklist or whitelist row. type "regex" marks a prefix ("numbers beginning with"),
 * "contact" an entry taken from the contacts or the call log, "number" a typed number.
 */
public class BlacklistEntry {

    public String number;
    public String name;
    public String name2;
    public int kind;
    public long time;
    public String type;
    /** Ticked in the list's select mode; not stored. */
    public boolean selected;

    public BlacklistEntry(String number) {
        // Sets type to "number".
        this(number, "number");
    }

    public BlacklistEntry(String number, String type) {
        // name and name2 start null and kind starts at 0. time is the current clock in ms, which
        // is what getAll orders by.
        this(number, null, null, 0, System.currentTimeMillis(), type);
    }

    public BlacklistEntry(String number, String name, String name2, int kind, long time, String type) {
        this.number = number;
        this.name = name;
        this.name2 = name2;
        this.kind = kind;
        this.time = time;
        this.type = type;
    }
}
