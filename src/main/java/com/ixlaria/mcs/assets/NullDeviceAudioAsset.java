package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of an audio component for a device: the device has no
 * audio asset of the component.
 */
public class NullDeviceAudioAsset extends NullDeviceAsset {

    /**
     * Creates a null device audio asset with no name or project.
     */
    public NullDeviceAudioAsset() {
    }

    /**
     * Creates a null device audio asset with the project, name and device name
     * of an identity.
     * @param identity The identity.
     */
    public NullDeviceAudioAsset(NullDeviceAudioAssetIdentity identity) {
        super(identity);
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the current device name, which setDeviceName may have changed since construction.
        return new NullDeviceAudioAssetIdentity(getProject(), getName(),
                getDeviceName());
    }
}
