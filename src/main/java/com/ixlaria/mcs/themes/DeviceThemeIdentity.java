package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import java.util.Objects;

/**
 * The identity of a device theme: its project, name and device name.
 */
public class DeviceThemeIdentity extends RepositoryObjectIdentity {

    /**
     * The name of the device.
     */
    private String deviceName;

    /**
     * Creates an identity with no project.
     * @param name The name of the theme.
     * @param deviceName The name of the device.
     */
    public DeviceThemeIdentity(String name, String deviceName) {
        this(null, name, deviceName);
    }

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the theme.
     * @param deviceName The name of the device.
     */
    public DeviceThemeIdentity(Project project, String name,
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
        return DeviceTheme.class;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        return super.equals(o)
                && Objects.equals(deviceName, ((DeviceThemeIdentity) o).deviceName);
    }

    // Javadoc inherited.
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(deviceName);
    }
}
