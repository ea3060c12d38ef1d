package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A dynamic visual asset of a dynamic visual component, one per encoding
 * and size.
 */
public class DynamicVisualAsset extends Asset {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // There are no further keys, so class, project and name alone make the identity.
        return new AssetIdentity(DynamicVisualAsset.class, getProject(),
                getName(), new Object[] {});
    }
}
