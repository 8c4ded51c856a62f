/*
 * Data access over the log table through the shared database from LogDbHelper. add inserts inside
 * a transaction, query reads up to a limit of rows into LogEntry objects with their ids, and the
 * delete overloads remove by one id or by a list of read entries.
 */
package com.syvazo.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.syvazo.log.entity.LogEntry;

import java.util.ArrayList;

public class LogStore {
    /**
     * getInstance lazily creates one instance, but the constructor is public too. Every instance
     * uses the same database object.
     */
    private static LogStore instance;
    private SQLiteDatabase db;
    public LogStore(Context context){
        db = LogDbHelper.getOpenedDB(context);
    }

    public static LogStore getInstance(Context context) {
        if (instance == null) {
            instance = new LogStore(context.getApplicationContext());
        }
        return instance;
    }


    public void add(LogEntry logEntry ){
        db.beginTransaction();
        try {
            // A null _id lets SQLite assign the next autoincrement id.
            db.execSQL("insert into log values (null, ?)", new Object[]{logEntry.msg});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void delete(int logId){
        db.delete("log", "_id = ?", new String[]{String.valueOf(logId)});
    }

    public void clear() {
        // An empty where clause deletes every row.
        db.delete("log", "", new String[]{});
    }

    public void update(int logId,LogEntry logEntry){
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("msg", logEntry.msg);
        db.update("log", localContentValues, "_id = ?", new String[]{String.valueOf(logId)});
    }

    /**
     * Returns at most limit rows, each carrying its _id so delete(list) can remove exactly the
     * rows that were read.
     */
    public ArrayList<LogEntry> query(int limit){
        ArrayList<LogEntry> logs = new ArrayList<>();
        Cursor cursor = queryCursor("log",limit);
        while (cursor.moveToNext()) {
            LogEntry logEntry = new LogEntry();
            logEntry.logId  = cursor.getInt( cursor.getColumnIndex("_id"));
            logEntry.msg = cursor.getString(cursor.getColumnIndex("msg"));
            logs.add(logEntry);
        }
        cursor.close();
        return logs;
    }

    public void delete(ArrayList<LogEntry> logEntries){
        // Builds an id list such as "3, 4, 5" for the IN clause. An empty list gives "IN ()",
        // which SQLite accepts and which deletes nothing.
        String[] ids =  new String[logEntries.size()];
        for(int i = 0;i<logEntries.size();i++){
            ids[i] = String.valueOf(logEntries.get(i).get_id());
        }
        String tmp = TextUtils.join(", ", ids);
        db.execSQL(String.format("DELETE FROM log WHERE _id IN (%s);", tmp));
    }

    public Cursor queryCursor(String table,int limit){
        // Without ORDER BY the rows come in whatever order SQLite returns them.
        return db.rawQuery("select * from " + table + " limit " + limit, null);

    }
}
