package com.google.tagmanager;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each executor returned is new, and its caller must shut it down.
 */
interface ExecutorServiceFactory {
  /**
   * Creates an executor service.
   *
   * @return A new Executor Service will be returned each time this method is called.
   */
  ScheduledExecutorService createExecutorService();
}
