package com.ixlaria.mcs.objects;

import java.util.Objects;

/**
 * The identity of an object kept per device: its project, name and device
 * name.
 */
public abstract class DeviceObjectIdentity extends RepositoryObjectIdentity {

    /**
     * The name of the device.
     */
    private String deviceName;

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the object.
     * @param deviceName The name of the device.
     */
    protected DeviceObjectIdentity(Project project, String name,
                                   String deviceName) {
        super(project, name);
        // May be null; equals and hashCode handle a null device name.
        this.deviceName = deviceName;
    }

    /**
     * Returns the name of the device.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Tells whether the object is an identity of the same class, project,
     * name and device name.
     */
    public boolean equals(Object o) {
        // super.equals has already checked that o is of exactly this class, so the cast cannot
        // fail.
        return super.equals(o) && Objects.equals(deviceName,
                ((DeviceObjectIdentity) o).deviceName);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Adds the device name to the base hash, so otherwise equal identities of different
        // devices usually hash apart.
        return super.hashCode() * 31 + Objects.hashCode(deviceName);
    }
}
