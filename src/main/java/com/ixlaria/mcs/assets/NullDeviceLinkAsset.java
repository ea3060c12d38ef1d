package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of a link component for a device: the device has no
 * link asset of the component.
 */
public class NullDeviceLinkAsset extends AbstractRepositoryObject {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

    /**
     * Returns the name of the device the asset is for.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Sets the name of the device the asset is for.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        identityChanged();
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(NullDeviceLinkAsset.class, getProject(),
                getName(), new Object[] {deviceName});
    }
}
