package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of a script component for a device: the device has no
 * script asset of the component.
 */
public class NullDeviceScriptAsset extends NullDeviceAsset {

    /**
     * Creates a null device script asset with no name or project.
     */
    public NullDeviceScriptAsset() {
    }

    /**
     * Creates a null device script asset with the project, name and device name
     * of an identity.
     * @param identity The identity.
     */
    public NullDeviceScriptAsset(NullDeviceScriptAssetIdentity identity) {
        super(identity);
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the current device name, which setDeviceName may have changed since construction.
        return new NullDeviceScriptAssetIdentity(getProject(), getName(),
                getDeviceName());
    }
}
