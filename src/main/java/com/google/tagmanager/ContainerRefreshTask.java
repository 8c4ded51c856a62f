package com.google.tagmanager;

/**
 * Refresh the container corresponding to this runnable.
 */
class ContainerRefreshTask implements Runnable {
  final ContainerLoader container;

  ContainerRefreshTask(ContainerLoader container) {
    this.container = container;
  }

  /**
   * Instructs the container to refresh.
   */
  @Override
  public void run() {
    // Runs on whichever thread executes this task, always refreshing the one loader given at
    // construction.
    container.refresh();
  }
}
