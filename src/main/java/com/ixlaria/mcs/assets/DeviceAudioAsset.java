package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An audio asset of an audio component for a device.
 */
public class DeviceAudioAsset extends Asset {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

    /**
     * The encoding of the asset.
     */
    private int encoding;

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

    /**
     * Returns the encoding of the asset.
     */
    public int getEncoding() {
        return encoding;
    }

    /**
     * Sets the encoding of the asset.
     */
    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(DeviceAudioAsset.class, getProject(),
                getName(), new Object[] {deviceName});
    }
}
