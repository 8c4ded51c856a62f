package com.google.tagmanager;

/**
 * Generic interface for a semitransparent cache for K/V pairs.
 *
 * @param <K> type of the cache key.
 * @param <V> type of the cache value.
 */
interface Cache<K, V> {
  /**
   * Returns the V for K or null if none.
   *
   * @param key key to find.
   */
  V get(K key);

  /**
   * Puts a new K/V pair in the cache.  Might evict existing K/V pair(s).
   *
   * @param key key to associate value with.
   * @param value value to store in cache.
   */
  void put(K key, V value);
}
