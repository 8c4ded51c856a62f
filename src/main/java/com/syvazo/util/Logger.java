package com.syvazo.util;

import android.util.Log;

import org.aspectj.lang.JoinPoint;

/**
 * Static log facade of the app. d, i, e and log go to logcat while debug is on; logPoint keeps
 * the message in the log store of {@link com.syvazo.log.Logger}, from which the application
 * uploads the stored points.
 */
public class Logger {

    /** Logcat output and Bugly's debug mode follow this flag. */
    public static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug && msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        if (debug && msg != null) {
            Log.w(tag, msg);
        }
    }

    /** Stores msg as a log point, to be uploaded later. */
    public static void logPoint(String msg) {
        logAroundBody(msg, null);
    }

    /** The body of logPoint, which LogAspectRunner runs with the saved message. */
    static void logAroundBody(String msg, JoinPoint joinPoint) {
        if (msg != null) {
            com.syvazo.log.Logger.getLog().insertLog(msg);
        }
    }
}
