package com.ixlaria.mcs.objects;

/**
 * A named revision of a repository's policies.
 */
public class Revision extends AbstractRepositoryObject {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new RevisionIdentity(getProject(), getName());
    }
}
