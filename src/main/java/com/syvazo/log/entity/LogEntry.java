/*
 * Row holder for the log table: logId carries the _id column and msg the text, and get_id and
 * set_id read and write logId.
 */
package com.syvazo.log.entity;

public class LogEntry {
    public int logId;
    public String msg;

    public LogEntry() {
    }

    public int get_id() {
        return logId;
    }

    public void set_id(int logId) {
        this.logId = logId;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
