package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of an image component for a device: the device has no
 * image asset of the component.
 */
public class NullDeviceImageAsset extends AbstractRepositoryObject {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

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
        deviceName = identity.getDeviceName();
    }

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
        return new NullDeviceImageAssetIdentity(getProject(), getName(),
                deviceName);
    }
}
