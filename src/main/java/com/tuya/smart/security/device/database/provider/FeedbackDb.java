/*
 * Constants for a feedback table's name and columns, plus the statement that creates it; IF NOT
 * EXISTS lets the statement run on every open without touching an existing table.
 */
package com.tuya.smart.security.device.database.provider;

public class FeedbackDb {

    public static final String TABLE_FEEDBACK = "feedback";
    public static final String KEY_ID = "id";
    public static final String KEY_HDID = "hdId";
    public static final String KEY_HDTYPE = "hdType";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CTIME = "ctime";
    public static final String KEY_TYPE = "type";

    /**
     * hdId is the only column with no default, so every insert must supply it.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_FEEDBACK + " (" +
            KEY_ID + " INTEGER PRIMARY KEY," +
            KEY_HDID + " varchar(100) NOT NULL," +
            KEY_HDTYPE + " TINYINT  DEFAULT 0," +
            KEY_CONTENT + " text DEFAULT ''," +
            KEY_CTIME + " INTEGER DEFAULT 0," +
            KEY_TYPE + " TINYINT DEFAULT 0" +
            ");";

}
