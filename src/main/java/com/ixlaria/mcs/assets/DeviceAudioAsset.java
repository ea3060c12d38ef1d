package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An audio asset of an audio component for a device.
 */
public class DeviceAudioAsset extends Asset {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // There are no further keys, so class, project and name alone make the identity.
        return new AssetIdentity(DeviceAudioAsset.class, getProject(),
                getName(), new Object[] {});
    }
}
