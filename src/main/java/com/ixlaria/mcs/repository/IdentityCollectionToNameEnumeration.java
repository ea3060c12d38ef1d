package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.accessors.CollectionRepositoryEnumeration;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import java.util.Collection;

/**
 * Enumerates the names of a collection of identities.
 */
public class IdentityCollectionToNameEnumeration
        extends CollectionRepositoryEnumeration {

    /**
     * Creates the enumeration.
     * @param identities The identities, each a RepositoryObjectIdentity.
     */
    public IdentityCollectionToNameEnumeration(Collection identities) {
        super(identities);
    }

    // Javadoc inherited from the interface.
    public Object next() {
        // Throws ClassCastException for an element that is not an identity. Equal names of
        // different projects or classes are each returned, so names may repeat.
        return ((RepositoryObjectIdentity) super.next()).getName();
    }
}
