/*
 * Applies a container read from local storage. Only while isDefault is true does it install the
 * saved rules and macros, take the saved timestamp as the last refresh time and schedule a
 * refresh. Listeners hear that the saved refresh finished either way. On failure it reports the
 * mapped failure and, for a default container, schedules a refresh with zero delay.
 */
package com.google.tagmanager;

import com.google.tagmanager.resource.ContainerResource;

/**
 * Container loader callback which handles loading saved containers.
 */
class SavedContainerLoadCallback implements LoadCallback<ContainerResource> {
  final Container container;
  final TimeProvider clock;

  SavedContainerLoadCallback(Container container, TimeProvider clock) {
    this.container = container;
    this.clock = clock;
  }

  @Override
  public void startLoad() {
    container.beginRefresh(Container.RefreshType.SAVED);
  }

  @Override
  public void onSuccess(ContainerResource resource) {
    if (container.isDefault()) {
      com.google.analytics.containertag.a.g containerDefinition;
      if (resource.containerData != null) {
        // Full saved container data is available.
        containerDefinition = resource.containerData.biL;
        container.containerData = resource.containerData;
      } else {
        // Only the container definition is available; saved macros are dropped.
        containerDefinition = resource.containerDefinition;
        container.containerData.biL = containerDefinition;
        container.containerData.biK = null;
        // Without saved data, biM takes the definition's version.
        container.containerData.biM = containerDefinition.version;
      }
      container.setCurrentRules(containerDefinition);
      // Macros are set only when full saved data carried them; the definition-only branch always
      // leaves biK null.
      if (container.containerData.biK != null) {
        container.setCurrentMacros(container.containerData.biK);
      }
      Log.v("setting refresh time to saved time: " + resource.timeStamp);
      // The delay is the time left until 12 hours after the saved time, clamped to 0 through 12
      // hours. Saved 3 hours ago gives 9 hours; saved 20 hours ago gives 0; a future timestamp is
      // capped at 12 hours.
      container.lastRefreshTime = resource.timeStamp;
      // Refresh within 12 hours of the saved time.
      container.scheduleRefresh(Math.max(0L,
          Math.min(43200000L,
              container.lastRefreshTime + 43200000L - clock.currentTimeMillis())));
    }
    container.notifyRefreshFinished(Container.RefreshType.SAVED);
  }

  @Override
  public void onFailure(Failure failure) {
    // Failures are reported before any refresh is scheduled.
    container.notifyRefreshFailure(Container.RefreshType.SAVED, toRefreshFailure(failure));
    if (container.isDefault()) {
      container.scheduleRefresh(0);
    }
  }

  private Container.RefreshFailure toRefreshFailure(Failure failure) {
    switch(failure) {
      case NOT_AVAILABLE:
        return Container.RefreshFailure.NO_SAVED_CONTAINER;
      case IO_ERROR:
        return Container.RefreshFailure.IO_ERROR;
      case SERVER_ERROR:
        return Container.RefreshFailure.SERVER_ERROR;
    }
    // Any failure kind the switch does not list maps to UNKNOWN_ERROR.
    return Container.RefreshFailure.UNKNOWN_ERROR;
  }
}
