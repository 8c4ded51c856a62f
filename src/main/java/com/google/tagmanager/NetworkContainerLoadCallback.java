/*
 * Applies a container fetched from the network. Starting a load marks a network refresh on the
 * container. On success it installs the received rules and macros, stamps the refresh time, stores
 * the data when hasLoadedContainer is false, and schedules the next refresh in 12 hours. On
 * failure it schedules a retry in 1 hour and reports the mapped failure.
 */
package com.google.tagmanager;

/**
 * Container loader callback which handles loading containers from the network.
 */
class NetworkContainerLoadCallback
    implements LoadCallback<com.google.analytics.containertag.a.l> {

  final Container container;
  final TimeProvider clock;


  NetworkContainerLoadCallback(Container container, TimeProvider timeProvider) {
    this.container = container;
    this.clock = timeProvider;
  }

  @Override
  public void startLoad() {
      container.beginRefresh(Container.RefreshType.NETWORK);
  }

  @Override
  public void onSuccess(com.google.analytics.containertag.a.l resource) {
    // All container updates happen under the container's lock, and listeners are notified only
    // after it is released.
    synchronized (container) {
      com.google.analytics.containertag.a.g containerDefinition = resource.biL;
      if (containerDefinition != null) {
        container.setCurrentRules(containerDefinition);
        container.containerData.biL = containerDefinition;
      } else if (container.containerData.biL == null) {
        onFailure(Failure.SERVER_ERROR);
        return;
      }
      // An empty macro array keeps the existing macros.
      if (resource.biK.length > 0) {
        container.setCurrentMacros(resource.biK);
        container.containerData.biK = resource.biK;
      }
      container.lastRefreshTime = clock.currentTimeMillis();
      container.containerData.biM = resource.biM;
      // An empty biM falls back to the definition's version.
      if (container.containerData.biM.length() == 0) {
        container.containerData.biM = container.containerData.biL.version;
      }
      Log.v("setting refresh time to current time: " + container.lastRefreshTime);
      // Store the container.
      if (!container.hasLoadedContainer()) {
        container.saveContainerBlob(container.containerData);
      }
      // Refresh again in 12 hours.
      container.scheduleRefresh(43200000L);
    }
    container.notifyRefreshFinished(Container.RefreshType.NETWORK);
  }

  @Override
  public void onFailure(Failure failure) {
    // Retry in 1 hour.
    container.scheduleRefresh(3600000L);
    container.notifyRefreshFailure(Container.RefreshType.NETWORK, toRefreshFailure(failure));
  }

  private Container.RefreshFailure toRefreshFailure(Failure failure) {
    switch(failure) {
      case NOT_AVAILABLE:
        return Container.RefreshFailure.NO_NETWORK;
      case IO_ERROR:
        return Container.RefreshFailure.NETWORK_ERROR;
      case SERVER_ERROR:
        return Container.RefreshFailure.SERVER_ERROR;
    }
    // Any failure kind the switch does not list maps to UNKNOWN_ERROR.
    return Container.RefreshFailure.UNKNOWN_ERROR;
  }
}
