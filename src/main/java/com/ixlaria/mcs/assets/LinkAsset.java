package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A link asset of a link component for a device.
 */
public class LinkAsset extends Asset {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // There are no further keys, so class, project and name alone make the identity.
        return new AssetIdentity(LinkAsset.class, getProject(),
                getName(), new Object[] {});
    }
}
