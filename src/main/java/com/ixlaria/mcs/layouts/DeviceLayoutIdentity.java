package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import java.util.Objects;

/**
 * The identity of a device layout: its project, name and device name.
 */
public class DeviceLayoutIdentity extends RepositoryObjectIdentity {

    /**
     * The name of the device.
     */
    private String deviceName;

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the layout.
     * @param deviceName The name of the device.
     */
    public DeviceLayoutIdentity(Project project, String name,
                                String deviceName) {
        super(project, name);
        this.deviceName = deviceName;
    }

    /**
     * Returns the name of the device.
     */
    public String getDeviceName() {
        return deviceName;
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return DeviceLayout.class;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        return super.equals(o)
                && Objects.equals(deviceName, ((DeviceLayoutIdentity) o).deviceName);
    }

    // Javadoc inherited.
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(deviceName);
    }
}
