/*
 * Clock backed by the system wall-clock time, in milliseconds since the epoch.
 */
package com.google.analytics.tracking.android;

class SystemClock implements Clock {
  final AnalyticsCore core;

  SystemClock(AnalyticsCore core) {
    this.core = core;
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
