/*
 * Returns a new single-thread scheduled executor on every call, so the tasks given to one executor
 * run one at a time on its thread.
 */
package com.google.tagmanager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

class SingleThreadExecutorFactory implements ExecutorServiceFactory {
  final ManagerContext factory;

  SingleThreadExecutorFactory(ManagerContext factory) {
    this.factory = factory;
  }

  @Override
  public ScheduledExecutorService createExecutorService() {
    return Executors.newSingleThreadScheduledExecutor();
  }

}
