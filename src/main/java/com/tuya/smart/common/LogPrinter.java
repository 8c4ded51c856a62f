/*
 * Formats log messages and fans them out to registered printers. Each message gets format
 * arguments applied, a one-shot per-thread tag and any stack trace appended. Empty text is
 * replaced with a placeholder before the printers see it. JSON text is re-indented by two spaces
 * and logged at debug level.
 */
package com.tuya.smart.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LogPrinter implements com.c.a.d {

    /**
     * popTag reads this thread's stored tag once and then clears it, so a tag never carries over
     * to the next message.
     */
    private final ThreadLocal<String> tag = new ThreadLocal<>();

    private final List<com.c.a.b> printers = new ArrayList<>();

    public void logObject(Object object) {
        String message = LogUtils.stringify(object);
        printFormatted(Log.DEBUG, null, message);
    }

    /**
     * Plain log calls go out at error level with no throwable.
     */
    public void log(String message, Object... args) {
        logError(null, message, args);
    }

    public void logError(Throwable throwable, String message, Object... args) {
        printFormatted(Log.ERROR, throwable, message, args);
    }

    @Override
    public void a(String json) {
        // Null or empty input is logged at debug level as a notice instead of being parsed.
        if (LogUtils.isEmpty(json)) {
            logObject("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            // Only trimmed text starting with { or [ is parsed. Anything else, or a parse failure,
            // logs "Invalid Json" at error level.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(2);
                logObject(message);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(2);
                logObject(message);
                return;
            }
            log("Invalid Json");
        } catch (JSONException e) {
            log("Invalid Json");
        }
    }

    /**
     * Example: message "failed" with an exception becomes "failed : " followed by its trace, and
     * an exception alone makes the trace the whole message. If the cause chain holds an
     * UnknownHostException and the message is null, the empty trace gives way to the placeholder
     * text.
     */
    public synchronized void printLog(int logLevel, String tag, String message, Throwable exception) {
        if (exception != null && message != null) {
            message += " : " + LogUtils.getStackTraceString(exception);
        }
        if (exception != null && message == null) {
            message = LogUtils.getStackTraceString(exception);
        }
        if (LogUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        // Printers are visited in the order they were added; delivery depends on the boolean check
        // each one answers for this level and tag.
        for (com.c.a.b printer : printers) {
            if (printer.a(logLevel, tag)) {
                printer.a(logLevel, tag, message);
            }
        }
    }

    @Override
    public void a(com.c.a.b printer) {
        printers.add(printer);
    }

    private synchronized void printFormatted(int logLevel, Throwable exception, String msgTemplate, Object... args) {
        String tag = popTag();
        String message = formatMessage(msgTemplate, args);
        printLog(logLevel, tag, message, exception);
    }

    private String popTag() {
        String tag = this.tag.get();
        if (tag != null) {
            this.tag.remove();
        }
        return tag;
    }

    /**
     * With no arguments the template is used verbatim, so a stray % is never run through
     * String.format; ("id %d", 7) gives "id 7".
     */
    private String formatMessage(String message, Object... args) {
        //Log message is created using user's message format and arguments
        return ((args == null || args.length == 0) ? message : String.format(message, args));
    }
}
