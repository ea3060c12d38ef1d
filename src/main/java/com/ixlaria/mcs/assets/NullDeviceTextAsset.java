package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of a text component for a device: the device has no
 * text asset of the component.
 */
public class NullDeviceTextAsset extends NullDeviceAsset {

    /**
     * Creates a null device text asset with no name or project.
     */
    public NullDeviceTextAsset() {
    }

    /**
     * Creates a null device text asset with the project, name and device name
     * of an identity.
     * @param identity The identity.
     */
    public NullDeviceTextAsset(NullDeviceTextAssetIdentity identity) {
        super(identity);
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the current device name, which setDeviceName may have changed since construction.
        return new NullDeviceTextAssetIdentity(getProject(), getName(),
                getDeviceName());
    }
}
