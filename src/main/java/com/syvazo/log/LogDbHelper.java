/*
 * Opens log.db at version 1, whose one table log holds an autoincrement _id and a msg text. It
 * keeps a single writable SQLiteDatabase in a static field shared by all getOpenedDB callers until
 * closeDB clears it.
 */
package com.syvazo.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LogDbHelper extends SQLiteOpenHelper {
    private static SQLiteDatabase db = null;

    public LogDbHelper(Context context) {
        super(context, "log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists log (_id integer primary key autoincrement, msg text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("alter table person add column other string");
    }

    /**
     * Synchronized so that concurrent first calls open only one database. The application context
     * keeps no Activity alive. After closeDB the next call opens the database again.
     */
    public synchronized static SQLiteDatabase getOpenedDB(Context context) {
        if (db == null ) {
            db = new LogDbHelper(context.getApplicationContext()).getWritableDatabase();
        }
        return db;
    }

    public static void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
