/*
 * Sends log calls to logcat and stores each message as a row through LogStore. d, e and i return
 * at once unless enabled is true, and they skip null messages. getLogPointFile and detLogPoint
 * query the same count of rows, so calling them as a pair, with no other deletes in between, reads
 * and then removes the same batch.
 */
package com.syvazo.log;

import android.content.Context;
import android.util.Log;

import com.syvazo.log.entity.LogEntry;

import java.util.ArrayList;

public class Logger {

    private static LogStore logStore;
    private static Logger instance;
    private static boolean enabled = false;

    public static Logger getLog() {
        if (instance != null) {
            return instance;
        }
        instance = new Logger();
        return instance;
    }

    /**
     * Replaces both the store and the instance. Until this runs, insertLog drops messages because
     * logStore is null.
     */
    public static void init(Context context) {
        logStore = new LogStore(context);
        instance = new Logger();
    }

    public void d(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        Log.d(tag, msg);
        writeLog(msg);
    }

    public void e(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        Log.e(tag,msg);
        writeLog(msg);
    }

    /**
     * 输出日志
     *
     * @param tag
     * @param msg
     */
    public void i(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        Log.i(tag, msg);
        writeLog(msg);

    }

    public void writeLog(String msg) {
        if (enabled) {
            // When enabled, the message goes to logcat a second time under this class's tag. It is
            // stored either way.
            Log.i(Logger.class.getSimpleName(), msg);
        }
        insertLog(msg);
    }

    public void insertLog(String msg) {
        LogEntry logEntry = new LogEntry();
        logEntry.msg = msg;
        if(logStore != null) {
            logStore.add(logEntry);
        }
    }


    /**
     * Each message is followed by a blank line. logStore is used without a null check, so init
     * must have run.
     */
    public String getLogPointFile(int count) {
        StringBuilder builder = new StringBuilder();
        ArrayList<LogEntry> logs = logStore.query(count);
        for (int i = 0; i < logs.size(); i++) {
            builder.append(logs.get(i).getMsg()).append("\n").append("\n");
        }
        return builder.toString();
    }

    /**
     * Deletes the rows that a query with the same count returns, which is the batch
     * getLogPointFile just read.
     */
    public void detLogPoint(int count) {
        ArrayList<LogEntry> logEntries = logStore.query(count);
        logStore.delete(logEntries);
    }


}
