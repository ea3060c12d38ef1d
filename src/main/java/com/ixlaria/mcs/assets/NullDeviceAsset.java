package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.DeviceObjectIdentity;

/**
 * The null asset of a component for a device: the device has no asset of
 * the component.
 */
public abstract class NullDeviceAsset extends AbstractRepositoryObject {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

    /**
     * Creates a null device asset with no name or project.
     */
    protected NullDeviceAsset() {
    }

    /**
     * Creates a null device asset with the project, name and device name of
     * an identity.
     * @param identity The identity.
     */
    protected NullDeviceAsset(DeviceObjectIdentity identity) {
        super(identity);
        // The device name is part of the identity, so it is copied along with project and name.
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
        // The device name is a key of the identity, so a change must be reported.
        identityChanged();
    }
}
