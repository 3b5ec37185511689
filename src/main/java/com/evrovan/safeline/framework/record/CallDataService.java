/*
 * Creates the sfl_calls.db helper with the blocked_calls schema and hands it to the single
 * CallRecordDao it exposes. SQLiteOpenHelper runs onCreate only when the DAO first opens the
 * database.
 */
package com.evrovan.safeline.framework.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The call blocker's call database.
 */
public class CallDataService {

    private final CallRecordDao callRecordDao;

    public CallDataService(Context context) {
        // Passes the application context, so the helper holds no shorter-lived context.
        callRecordDao = new CallRecordDao(new SQLiteOpenHelper(context.getApplicationContext(), "sfl_calls.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // read defaults to 0, so every row starts as unseen; block_time is stored, but
                // query never selects it.
                db.execSQL("CREATE TABLE blocked_calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                        + " name TEXT, time INTEGER, block_time INTEGER, type TEXT, block_type INTEGER,"
                        + " read INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    public CallRecordDao getCallRecordDao() {
        return callRecordDao;
    }
}
