package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.objects.DeviceObjectIdentity;
import com.ixlaria.mcs.objects.Project;

/**
 * The identity of a device layout: its project, name and device name.
 */
public class DeviceLayoutIdentity extends DeviceObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the layout.
     * @param deviceName The name of the device.
     */
    public DeviceLayoutIdentity(Project project, String name,
                                String deviceName) {
        super(project, name, deviceName);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return DeviceLayout.class;
    }
}
