/*
 * Timer task that, when run, marks the core as no longer in the foreground.
 */
package com.google.analytics.tracking.android;

import java.util.TimerTask;

class ForegroundResetTask extends TimerTask {
  final AnalyticsCore core;

  ForegroundResetTask(AnalyticsCore core) {
    this.core = core;
  }

  @Override
  public void run() {
    core.mIsInForeground = false;
  }
}
