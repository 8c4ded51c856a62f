/*
 * Single-method writer taking a log message with priority and tag.
 */
package com.alvanex.api;

public interface LogWriter {

    void write(int priority, String tag, String message);
}
