/*
 * Lets a handler take a tag string and a LogFilter.
 */
package com.alvanex.api;

public interface LogHandler {

    void setTag(String tag);

    void setFilter(LogFilter filter);
}
