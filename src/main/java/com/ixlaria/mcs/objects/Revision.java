package com.ixlaria.mcs.objects;

import com.ixlaria.mcs.assets.AssetIdentity;

/**
 * A named revision of a repository's policies.
 */
public class Revision extends AbstractRepositoryObject {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // An empty extra key array, so a revision is identified by class, project and name.
        return new AssetIdentity(Revision.class, getProject(),
                getName(), new Object[] {});
    }
}
