/*
 * Handler callback that runs each periodic dispatch and then posts the next message on the same
 * handler.
 */
package com.google.analytics.tracking.android;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback used for periodic dispatch messages.
 */
class DispatchMessageHandler implements Handler.Callback {
  final AnalyticsManager manager;

  DispatchMessageHandler(AnalyticsManager manager) {
    this.manager = manager;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Messages without the dispatch id and token do nothing, but true is still returned.
    if (AnalyticsManager.DISPATCH_MESSAGE_ID == msg.what
        && AnalyticsManager.dispatchToken.equals(msg.obj)) {
      // Usage recording is turned off around the call, so timer-driven dispatches are not counted
      // as DISPATCH usage.
      GAUsage.getInstance().setDisableUsage(true);
      manager.dispatchLocalHits();
      GAUsage.getInstance().setDisableUsage(false);
      // Reschedules only for a positive period outside power save mode; connectivity is not
      // checked here.
      if (manager.dispatchPeriod > 0 && !manager.powerSaveMode) {
        manager.handler.sendMessageDelayed(
            manager.handler.obtainMessage(AnalyticsManager.DISPATCH_MESSAGE_ID,
                AnalyticsManager.dispatchToken),
            manager.dispatchPeriod * 1000);
      }
    }
    return true;
  }
}
