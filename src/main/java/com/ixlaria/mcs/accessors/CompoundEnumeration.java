package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Enumerates the elements of several enumerations, one after the other.
 */
public class CompoundEnumeration implements RepositoryEnumeration {

    /**
     * The enumerations, in order.
     */
    private List parts = new ArrayList();

    /**
     * The index of the enumeration being read.
     */
    private int current;

    /**
     * Adds an enumeration after those added before.
     * @param enumeration The enumeration.
     */
    public void add(RepositoryEnumeration enumeration) {
        parts.add(enumeration);
    }

    // Javadoc inherited from the interface.
    public boolean hasNext() throws RepositoryException {
        // This is what moves to the next part: current skips every exhausted part and never goes
        // back.
        for (; current < parts.size(); current++) {
            if (((RepositoryEnumeration) parts.get(current)).hasNext()) {
                return true;
            }
        }
        return false;
    }

    // Javadoc inherited from the interface.
    public Object next() throws RepositoryException {
        // After hasNext, current points at a part with elements. When every part is exhausted,
        // NoSuchElementException is thrown.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return ((RepositoryEnumeration) parts.get(current)).next();
    }

    /**
     * Closes every enumeration.
     */
    public void close() throws RepositoryException {
        // If one close throws, the parts after it are not closed.
        for (int i = 0; i < parts.size(); i++) {
            ((RepositoryEnumeration) parts.get(i)).close();
        }
    }
}
