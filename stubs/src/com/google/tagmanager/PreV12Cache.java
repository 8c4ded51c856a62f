/* Stand-in for PreV12Cache of the Google Tag Manager SDK (the tag-manager service; not served by any
 * registry): the cache CacheFactory makes below API 12, a LinkedHashMap in access order whose entries
 * weigh what the Sizer says; the least recently used ones go first once maxSize is passed. */
package com.google.tagmanager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class PreV12Cache<K, V> implements Cache<K, V> {

    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(16, 0.75f, true);
    private final int maxSize;
    private final Sizer<K, V> sizer;
    private int size;

    PreV12Cache(int maxSize, Sizer<K, V> sizer) {
        this.maxSize = maxSize;
        this.sizer = sizer;
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized void put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        V previous = map.put(key, value);
        size += sizer.sizeOf(key, value);
        if (previous != null) {
            size -= sizer.sizeOf(key, previous);
        }
        Iterator<Map.Entry<K, V>> eldest = map.entrySet().iterator();
        while (size > maxSize && eldest.hasNext()) {
            Map.Entry<K, V> entry = eldest.next();
            size -= sizer.sizeOf(entry.getKey(), entry.getValue());
            eldest.remove();
        }
    }
}
