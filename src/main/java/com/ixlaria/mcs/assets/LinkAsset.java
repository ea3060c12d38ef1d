package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A link asset of a link component for a device.
 */
public class LinkAsset extends Asset {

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
        return new AssetIdentity(LinkAsset.class, getProject(),
                getName(), new Object[] {deviceName});
    }
}
