package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of a text component for a device: the device has no
 * text asset of the component.
 */
public class NullDeviceTextAsset extends AbstractRepositoryObject {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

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
        return new NullDeviceTextAssetIdentity(getProject(), getName(),
                deviceName);
    }
}
