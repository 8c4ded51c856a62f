/* Stand-in for the Logger interface of the Google Analytics SDK (the analytics service; not served
 * by any registry): the logging contract that AndroidLogger fulfils, with its levels in order from
 * most to least verbose. */
package com.google.analytics.tracking.android;

public interface Logger {

    enum LogLevel {
        VERBOSE,
        INFO,
        WARNING,
        ERROR
    }

    void verbose(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void error(Exception exception);

    void setLogLevel(LogLevel logLevel);

    LogLevel getLogLevel();
}
