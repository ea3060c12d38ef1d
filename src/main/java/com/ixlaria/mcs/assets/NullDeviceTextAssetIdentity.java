package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import java.util.Objects;

/**
 * The identity of a null device text asset: its project, name and device
 * name.
 */
public class NullDeviceTextAssetIdentity extends RepositoryObjectIdentity {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the asset, which is the name of its text
     * component.
     * @param deviceName The name of the device the asset is for.
     */
    public NullDeviceTextAssetIdentity(Project project, String name,
            String deviceName) {
        super(project, name);
        this.deviceName = deviceName;
    }

    /**
     * Returns the name of the device the asset is for.
     */
    public String getDeviceName() {
        return deviceName;
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return NullDeviceTextAsset.class;
    }

    /**
     * Tells whether the object is an identity of the same class, project,
     * name and device name.
     */
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(deviceName,
                ((NullDeviceTextAssetIdentity) o).deviceName);
    }

    // Javadoc inherited.
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(deviceName);
    }
}
