/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls.
 */
package com.ixlaria.synergetics.url;

import java.util.HashMap;
import java.util.Map;

/**
 * Values stored under URLs, looked up by the longest stored URL that
 * prefixes the one asked.
 */
public class SortedURLTreeMap {

    /** The values by their URLs. */
    private final Map map = new HashMap();

    /**
     * Stores a value under a URL; a null URL is ignored.
     */
    public void put(String url, Object value) {
        if (url != null) {
            map.put(url, value);
        }
    }

    /**
     * Returns the value of the longest stored URL that prefixes the URL,
     * or null when none does.
     */
    public Object get(String url) {
        for (int i = url == null ? -1 : url.length(); i >= 0; i--) {
            Object value = map.get(url.substring(0, i));
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
