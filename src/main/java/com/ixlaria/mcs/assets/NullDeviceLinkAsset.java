package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of a link component for a device: the device has no
 * link asset of the component.
 */
public class NullDeviceLinkAsset extends NullDeviceAsset {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // With no identity class of its own, the asset passes the device name as its one further
        // key. A null name stays a null key.
        return new AssetIdentity(NullDeviceLinkAsset.class, getProject(),
                getName(), new Object[] {getDeviceName()});
    }
}
