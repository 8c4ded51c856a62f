package com.google.tagmanager;

/**
 * Sizer that counts every entry as size 1.
 */
class DefaultSizer implements Sizer {

  final CacheFactory cacheFactory;

  DefaultSizer(CacheFactory cacheFactory) {
    this.cacheFactory = cacheFactory;
  }

  @Override
  public int sizeOf(Object key, Object value) {
    // Every pair weighs 1 whatever the key or value, so cache limits count entries.
    return 1;
  }
}
