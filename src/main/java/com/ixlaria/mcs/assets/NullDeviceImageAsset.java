package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of an image component for a device: the device has no
 * image asset of the component.
 */
public class NullDeviceImageAsset extends NullDeviceAsset {

    /**
     * Creates a null device image asset with no name or project.
     */
    public NullDeviceImageAsset() {
    }

    /**
     * Creates a null device image asset with the project, name and device name
     * of an identity.
     * @param identity The identity.
     */
    public NullDeviceImageAsset(NullDeviceImageAssetIdentity identity) {
        super(identity);
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the current device name, which setDeviceName may have changed since construction.
        return new NullDeviceImageAssetIdentity(getProject(), getName(),
                getDeviceName());
    }
}
