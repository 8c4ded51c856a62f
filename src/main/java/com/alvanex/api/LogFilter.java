/*
 * Decides whether a priority and tag are loggable, and writes a message.
 */
package com.alvanex.api;

public interface LogFilter {

    void write(int priority, String tag, String message);

    boolean isLoggable(int priority, String tag);
}
