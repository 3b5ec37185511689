package com.evrovan.safeline.base.db;

import android.database.Cursor;

/**
 * Builds one object from the cursor's current row.
 */
public interface RowMapper {

    Object mapRow(Cursor cursor);
}
