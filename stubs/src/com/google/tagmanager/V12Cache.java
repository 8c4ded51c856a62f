/* Stand-in for V12Cache of the Google Tag Manager SDK (the tag-manager service; not served by any
 * registry): the cache CacheFactory makes on API 12 and up, an android.util.LruCache whose entries
 * weigh what the Sizer says; the least recently used ones go first once maxSize is passed. */
package com.google.tagmanager;

import android.util.LruCache;

class V12Cache<K, V> implements Cache<K, V> {

    private final LruCache<K, V> lruCache;

    V12Cache(int maxSize, final Sizer<K, V> sizer) {
        lruCache = new LruCache<K, V>(maxSize) {
            @Override
            protected int sizeOf(K key, V value) {
                return sizer.sizeOf(key, value);
            }
        };
    }

    @Override
    public V get(K key) {
        return lruCache.get(key);
    }

    @Override
    public void put(K key, V value) {
        lruCache.put(key, value);
    }
}
