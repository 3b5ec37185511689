/*
 * Opens the database file at version 1. Both hooks are empty, so the whole schema comes from DAO
 * code running SQL after open.
 */
package com.evrovan.safeline.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The call blocker's data database ("sfl_data.db"); each SqlDao creates its own tables.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // A null factory means the default cursor factory.
        super(context, "sfl_data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
