package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.repository.RepositoryEnumeration;

import java.util.Collections;

/**
 * Helpers for the accessors.
 */
public class AccessorHelper {

    /**
     * Returns an enumeration with no elements.
     */
    public static RepositoryEnumeration getEmptyEnumeration() {
        // A new instance each call, as each enumeration keeps its own iterator position.
        return new CollectionRepositoryEnumeration(Collections.EMPTY_LIST);
    }
}
