/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls.
 */
package com.ixlaria.synergetics;

/**
 * Null-safe equals and hashCode.
 */
public class ObjectHelper {

    /**
     * Returns true if both objects are null or the first equals the second.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns the object's hash code, or 0 for null.
     */
    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}
