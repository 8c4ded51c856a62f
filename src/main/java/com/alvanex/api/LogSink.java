/*
 * Single-method target receiving a log message with its priority and tag.
 */
package com.alvanex.api;

public interface LogSink {
    void write(int priority, String tag, String message);
}
