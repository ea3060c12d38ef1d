package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.objects.DeviceObjectIdentity;
import com.ixlaria.mcs.objects.Project;

/**
 * The identity of a device theme: its project, name and device name.
 */
public class DeviceThemeIdentity extends DeviceObjectIdentity {

    /**
     * Creates an identity with no project.
     * @param name The name of the theme.
     * @param deviceName The name of the device.
     */
    public DeviceThemeIdentity(String name, String deviceName) {
        // A null project is passed on, so both constructors build the identity the same way.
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
        super(project, name, deviceName);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        // This identity names DeviceTheme objects.
        return DeviceTheme.class;
    }
}
