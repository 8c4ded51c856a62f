package com.google.analytics.tracking.android;

/**
 * An adapter class to listen for state changes in the store and change state in response.
 */
class StoreListenerAdapter implements StoreListener {
  final AnalyticsManager manager;

  StoreListenerAdapter(AnalyticsManager manager) {
    this.manager = manager;
  }

  @Override
  public void reportStoreIsEmpty(boolean isEmpty) {
    // An empty store is treated as power-save mode, so the periodic timer stops until hits arrive.
    manager.updatePowerSaveMode(isEmpty, manager.connected);
  }
}
