package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import java.util.Collection;
import java.util.Iterator;

/**
 * Enumerates the names of a collection of identities.
 */
public class IdentityCollectionToNameEnumeration
        implements RepositoryEnumeration {

    /**
     * Iterates over the identities.
     */
    private Iterator iterator;

    /**
     * Creates the enumeration.
     * @param identities The identities, each a RepositoryObjectIdentity.
     */
    public IdentityCollectionToNameEnumeration(Collection identities) {
        iterator = identities.iterator();
    }

    // Javadoc inherited from the interface.
    public boolean hasNext() {
        return iterator.hasNext();
    }

    // Javadoc inherited from the interface.
    public Object next() {
        return ((RepositoryObjectIdentity) iterator.next()).getName();
    }

    // Javadoc inherited from the interface.
    public void close() {
    }
}
