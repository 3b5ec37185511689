/*
 * Mutable record that CallRecordDao.query fills from one blocked_calls row; id is the row's _id,
 * which CallRecordDao.delete matches on.
 */
package com.evrovan.safeline.framework.record;

/**
 * One blocked call. type says why it was blocked ("backlist", "unknow_number", "non_white",
 * "conceal_number", "shortring"); blockType is 1 for a number, 0 for a hidden number.
 */
public class BlockCallData {

    public long id;
    public String number;
    public String name;
    public long time;
    public String type;
    public int blockType;
    public boolean read;
    /** Ticked in the list's edit mode; not stored. */
    public boolean selected;
}
