package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The null asset of a script component for a device: the device has no
 * script asset of the component.
 */
public class NullDeviceScriptAsset extends AbstractRepositoryObject {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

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
        return new NullDeviceScriptAssetIdentity(getProject(), getName(),
                deviceName);
    }
}
