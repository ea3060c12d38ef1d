/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls.
 */
package com.ixlaria.synergetics.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of a bounded size: when it is full, the entry used least recently
 * makes room for a new one.
 */
public class GenericCache {

    /** The entries, in the order of their last use. */
    private final Map map;

    /**
     * Creates a cache.
     * @param maximumSize The most entries the cache keeps.
     */
    public GenericCache(final int maximumSize) {
        map = new LinkedHashMap(16, 0.75f, true) {
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maximumSize;
            }
        };
    }

    /** Returns the value kept under the key, or null. */
    public synchronized Object get(Object key) {
        return map.get(key);
    }

    /** Keeps the value under the key. */
    public synchronized void put(Object key, Object value) {
        map.put(key, value);
    }

    /** Drops the entry of the key. */
    public synchronized void remove(Object key) {
        map.remove(key);
    }

    /** Drops every entry. */
    public synchronized void clear() {
        map.clear();
    }
}
