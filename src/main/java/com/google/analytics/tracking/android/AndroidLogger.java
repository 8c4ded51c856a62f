/*
 * Logger that writes to the Android log under the tag GAV3, prefixing each message with the
 * current thread and filtering by a configurable level that starts at INFO.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

class AndroidLogger implements Logger {
  private static final String TAG = "GAV3";

  private LogLevel logLevel = LogLevel.INFO;

  @Override
  public void verbose(String msg) {
    // A message passes when the configured level's ordinal is no greater than that of the
    // message's level.
    if (logLevel.ordinal() <= LogLevel.VERBOSE.ordinal()) {
      Log.v(TAG, threadPrefix(msg));
    }
  }

  @Override
  public void info(String msg) {
    if (logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
      Log.i(TAG, threadPrefix(msg));
    }
  }

  @Override
  public void warn(String msg) {
    if (logLevel.ordinal() <= LogLevel.WARNING.ordinal()) {
      Log.w(TAG, threadPrefix(msg));
    }
  }

  @Override
  public void error(String msg) {
    if (logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
      Log.e(TAG, threadPrefix(msg));
    }
  }

  @Override
  public void error(Exception exception) {
    if (logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
      // The message text is null here, so the log shows only the exception and its stack trace,
      // without a thread prefix.
      Log.e(TAG, null, exception);
    }
  }

  @Override
  public void setLogLevel(LogLevel logLevel) {
    this.logLevel = logLevel;
  }

  @Override
  public LogLevel getLogLevel() {
    return logLevel;
  }

  private String threadPrefix(String log) {
    // Thread.toString() includes the thread's name, priority and group.
    return Thread.currentThread().toString() + ": " + log;
  }
}
