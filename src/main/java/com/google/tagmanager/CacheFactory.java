package com.google.tagmanager;

import android.os.Build;

/** Factory for caches. */
class CacheFactory<K, V> {
  /**
   * One shared sizer counts every entry as 1, so by default maxSizeInternal is an entry count.
   */
  final Sizer<K, V> defaultSizer = new DefaultSizer(this);

  /**
   * Creates a new cache of default type with a max internal size of <code>maxSizeInternal</code>.
   *
   * @param maxSizeInternal the maximum internal size of the cache.
   */
  public Cache<K, V> createCache(int maxSizeInternal) {
    return createCache(maxSizeInternal, defaultSizer);
  }

  /**
   * Creates a new cache of requested type with a max internal size of <code>maxSizeInternal</code>.
   *
   * @param maxSizeInternal the maximum internal size of the cache.
   * @param sizer determines the internal size of an entry.
   */
  public Cache<K, V> createCache(int maxSizeInternal, Sizer<K, V> sizer) {
    // Zero or negative limits are rejected before any cache is built.
    if (maxSizeInternal <= 0) {
      throw new IllegalArgumentException("maxSize <= 0");
    }

    // Use V12Cache for API levels 12 and up.
    return getSdkVersion() < 12
        ? new PreV12Cache<K, V>(maxSizeInternal, sizer)
        : new V12Cache<K, V>(maxSizeInternal, sizer);
  }

  /**
   * Returns the current Android SDK version.
   */
  int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

}
