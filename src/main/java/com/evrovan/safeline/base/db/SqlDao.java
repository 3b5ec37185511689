/*
 * Base for data access classes. Statements go to the writable database and queries to the readable
 * one; queryOne maps only the first row through a RowMapper and closes the cursor.
 */
package com.evrovan.safeline.base.db;

import android.database.Cursor;

/**
 * Runs SQL on a DbHelper's database.
 */
public class SqlDao {

    private final DbHelper helper;

    public SqlDao(DbHelper helper) {
        this.helper = helper;
    }

    protected void execSql(String sql) {
        helper.getWritableDatabase().execSQL(sql);
    }

    /**
     * args bind to the ? placeholders in order.
     */
    protected void execUpdate(String sql, Object[] args) {
        helper.getWritableDatabase().execSQL(sql, args);
    }

    protected Object queryOne(String sql, RowMapper mapper) {
        // Runs without bind arguments.
        return queryOne(sql, null, mapper);
    }

    /**
     * The first row mapped, or null when the query gives none.
     */
    protected Object queryOne(String sql, String[] args, RowMapper mapper) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? mapper.mapRow(cursor) : null;
        } finally {
            // Closed even when the mapper throws, so mapRow must copy out what it needs before
            // returning.
            cursor.close();
        }
    }
}
