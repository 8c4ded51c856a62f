/*
 * Singleton that schedules periodic dispatch of stored hits on the main looper and holds back
 * calls made before it is initialized. A dispatch or force-local-dispatch request that arrives
 * before a tracker exists sets a pending flag, and initialize replays it once. A period set before
 * the timer exists is only recorded. getStore needs the context from initialize; on first use it
 * builds the PersistentStore, applies any pending host URL, starts the timer and registers the
 * connectivity receiver. Store-empty reports and connectivity changes both go through
 * updatePowerSaveMode, which removes or reposts the delayed dispatch message on each change of
 * state.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.os.Handler;

public class AnalyticsManager extends TrackerBase {
  /**
   * 1800 seconds, or 30 minutes; every posting multiplies the period by 1000 to get milliseconds.
   */
  private static final int DEFAULT_DISPATCH_PERIOD_SEC = 1800;
  static final int DISPATCH_MESSAGE_ID = 1;

  private static AnalyticsManager instance;
  private Context appContext;
  /**
   * While this is null, dispatchLocalHits and setForceLocalDispatch queue their requests instead
   * of calling the tracker.
   */
  private volatile Tracker tracker;
  private boolean forceLocalDispatchPending;
  /**
   * Starts true, so initialize dispatches once as soon as the tracker is set, even if nobody asked
   * for a dispatch.
   */
  private boolean dispatchPending = true;
  private boolean receiverEnabled = true;
  private Store store;
  private String pendingHostUrl;
  private ConnectivityReceiver connectivityReceiver;
  Handler handler;
  int dispatchPeriod = DEFAULT_DISPATCH_PERIOD_SEC;
  boolean connected = true;
  boolean powerSaveMode = false;
  /**
   * Forwards store-empty reports to updatePowerSaveMode, so an empty store is treated as power
   * save mode.
   */
  private StoreListener storeListener = new StoreListenerAdapter(this);

  /**
   * A unique token object used to identify the periodic dispatch messages.
   */
  static final Object dispatchToken = new Object();

  private AnalyticsManager() {
  }

  /**
   * Returns the singleton instance of AnalyticsManager.
   *
   * @return AnalyticsManager instance
   */
  public static AnalyticsManager getInstance() {
    if (instance == null) {
      instance = new AnalyticsManager();
    }
    return instance;
  }

  private void registerConnectivityReceiver() {
    connectivityReceiver = new ConnectivityReceiver(this);
    connectivityReceiver.register(appContext);
  }

  /**
   * Starts the dispatch timer used for periodic dispatches.
   */
  private void startDispatchTimer() {
    // The first periodic message fires after one full period, not at once; a period of zero or
    // less posts nothing.
    handler = new Handler(appContext.getMainLooper(), new DispatchMessageHandler(this));
    if (dispatchPeriod > 0) {
      handler.sendMessageDelayed(handler.obtainMessage(DISPATCH_MESSAGE_ID, dispatchToken),
          dispatchPeriod * 1000);
    }
  }

  synchronized void initialize(Context context, Tracker tracker) {
    // Do not allow reinitialization.
    if (appContext == null) {
      appContext = context.getApplicationContext();
      if (this.tracker == null) {
        this.tracker = tracker;
        if (dispatchPending) {
          // The tracker is assigned first, so dispatchLocalHits calls tracker.dispatch() instead
          // of queuing itself again.
          dispatchLocalHits();
          dispatchPending = false;
        }
        // Queued requests replay in a fixed order, the dispatch first and then the
        // force-local-dispatch.
        if (forceLocalDispatchPending) {
          setForceLocalDispatch();
          forceLocalDispatchPending = false;
        }
      }
    }
  }

  /**
   * Gets the store after initializing the dispatch manager.
   */
  synchronized Store getStore() {
    if (store == null) {
      if (appContext == null) {
        throw new IllegalStateException("Cant get a store unless we have a context");
      } 
      store = new PersistentStore(storeListener, appContext);
      // A host override requested before the store existed is applied once, when the store is
      // created, and then cleared.
      if (pendingHostUrl != null) {
        store.getDispatcher().overrideHostUrl(pendingHostUrl);
        pendingHostUrl = null;
      }
    }

    // Start timer or register connectivity, if not already running.
    if (handler == null) {
      startDispatchTimer();
    }

    if (connectivityReceiver == null && receiverEnabled) {
      registerConnectivityReceiver();
    }

    return store;
  }

  @Override
  @Deprecated
  public synchronized void dispatchLocalHits() {
    if (tracker == null) {
      AnalyticsLog.v("Dispatch call queued. Dispatch will run once initialization is complete.");
      dispatchPending = true;
      return;
    }
    GAUsage.getInstance().setUsage(GAUsage.Field.DISPATCH);
    tracker.dispatch();
  }

  @Override
  @Deprecated
  public synchronized void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    if (handler == null) {
      AnalyticsLog.v(
          "Dispatch period set with null handler. Dispatch will run once initialization " +
          "is complete.");
      // Only recorded here; startDispatchTimer reads it when the handler is created.
      this.dispatchPeriod = dispatchPeriodInSeconds;
      return;
    }
    GAUsage.getInstance().setUsage(GAUsage.Field.SET_DISPATCH_PERIOD);
    // A message can be pending only if these conditions held under the old period, so it is
    // removed before rescheduling.
    if (!powerSaveMode && connected && dispatchPeriod > 0) {
      handler.removeMessages(DISPATCH_MESSAGE_ID, dispatchToken);
    }
    this.dispatchPeriod = dispatchPeriodInSeconds;
    // For example, 60 posts a message delayed by 60000 ms, while 0 stops periodic dispatch until a
    // positive period is set.
    if (dispatchPeriodInSeconds > 0 && !powerSaveMode && connected) {
      handler.sendMessageDelayed(handler.obtainMessage(DISPATCH_MESSAGE_ID, dispatchToken),
          dispatchPeriodInSeconds * 1000);
    }
  }

  @Override
  @Deprecated
  public synchronized void setForceLocalDispatch() {
    if (tracker == null) {
      AnalyticsLog.v(
          "setForceLocalDispatch() queued. It will be called once initialization is " +
          "complete.");
      forceLocalDispatchPending = true;
      return;
    }
    GAUsage.getInstance().setUsage(GAUsage.Field.SET_FORCE_LOCAL_DISPATCH);
    tracker.setForceLocalDispatch();
  }

  synchronized void updatePowerSaveMode(boolean isPowerSaveMode, boolean isConnected) {
    // Update timer if we go into power save mode or if we get connectivity.
    if (powerSaveMode != isPowerSaveMode || connected != isConnected) {
      // Example: when the store reports empty while connected, isPowerSaveMode is true and the
      // pending message is removed; when a later non-empty report arrives, the timer is posted
      // again.
      if ((isPowerSaveMode || !isConnected) && dispatchPeriod > 0) {
        handler.removeMessages(DISPATCH_MESSAGE_ID, dispatchToken); // Turn off the timer
      }
      if (!isPowerSaveMode && isConnected && dispatchPeriod > 0) {
        handler.sendMessageDelayed(handler.obtainMessage(DISPATCH_MESSAGE_ID, dispatchToken),
            dispatchPeriod * 1000); // Turn on the timer.
      }
      AnalyticsLog.v("PowerSaveMode "
          + ((isPowerSaveMode || !isConnected) ? "initiated." : "terminated."));
      powerSaveMode = isPowerSaveMode;
      connected = isConnected;
    }
  }

  @Override
  synchronized void updateConnectivityStatus(boolean isConnected) {
    // Keeps the current power-save state and changes only connectivity.
    updatePowerSaveMode(powerSaveMode, isConnected);
  }

  /**
   * Schedules an immediate dispatch if conditions are met.
   */
  @Override
  synchronized void scheduleDispatch() {
    // Drops the pending delayed message so that only one timer message is queued; the callback
    // then posts the next one after a full period.
    if (!powerSaveMode && connected && dispatchPeriod > 0) {
      handler.removeMessages(DISPATCH_MESSAGE_ID, dispatchToken);
      handler.sendMessage(handler.obtainMessage(DISPATCH_MESSAGE_ID, dispatchToken));
    }
  }
}
