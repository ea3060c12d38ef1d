package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.repository.RepositoryEnumeration;

import java.util.Collection;
import java.util.Iterator;

/**
 * Enumerates the elements of a collection.
 */
public class CollectionRepositoryEnumeration
        implements RepositoryEnumeration {

    /**
     * Iterates over the collection.
     */
    private Iterator iterator;

    /**
     * Creates the enumeration.
     * @param collection The elements to enumerate.
     */
    public CollectionRepositoryEnumeration(Collection collection) {
        // The iterator is taken once here, so the collection should not change while it is
        // enumerated.
        iterator = collection.iterator();
    }

    // Javadoc inherited from the interface.
    public boolean hasNext() {
        return iterator.hasNext();
    }

    // Javadoc inherited from the interface.
    public Object next() {
        // Past the end this throws NoSuchElementException, as Iterator.next does.
        return iterator.next();
    }

    // Javadoc inherited from the interface.
    public void close() {
    }
}
