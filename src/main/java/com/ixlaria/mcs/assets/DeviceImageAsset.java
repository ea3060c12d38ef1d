package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An image asset of an image component for a device.
 */
public class DeviceImageAsset extends Asset {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // There are no further keys, so class, project and name alone make the identity.
        return new AssetIdentity(DeviceImageAsset.class, getProject(),
                getName(), new Object[] {});
    }
}
