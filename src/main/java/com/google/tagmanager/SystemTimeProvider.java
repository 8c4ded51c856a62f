package com.google.tagmanager;

/**
 * Clock provider that uses the system clock.
 */
class SystemTimeProvider implements TimeProvider {

  final Container container;

  SystemTimeProvider(Container container) {
    this.container = container;
  }

  /**
   * Wall-clock time, so it moves if the device clock is changed.
   */
  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

}
