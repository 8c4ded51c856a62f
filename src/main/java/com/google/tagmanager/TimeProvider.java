package com.google.tagmanager;

/**
 * Interface to provide time.
 */
interface TimeProvider {
  /**
   * Returns time in milliseconds.
   */
  public long currentTimeMillis();
}
