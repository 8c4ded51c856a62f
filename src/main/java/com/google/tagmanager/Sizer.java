package com.google.tagmanager;

/**
 * Interface for a sizer, which determines how much internal impact an entry in a container
 * has, to allow Cache to determine the entry at which to evict.
 *
 * @param <K> type of the key.
 * @param <V> type of the value.
 */
public interface Sizer<K, V> {
  /**
   * Returns the internal "size" of a key/value pair for this implementor. Generally, this value
   * should be at minimum greater than 0.
   *
   * @return  an integer representing the internal size of an entry or kv pair.
   */
  public int sizeOf (K key, V value);
}
