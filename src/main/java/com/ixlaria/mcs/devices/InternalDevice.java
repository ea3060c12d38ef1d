package com.ixlaria.mcs.devices;

/**
 * A device of the repository, with the device it falls back to for what
 * it does not define itself.
 */
public class InternalDevice {

    /**
     * The name of the device.
     */
    private String name;

    /**
     * The device this one falls back to, or null at the root.
     */
    private InternalDevice fallbackDevice;

    /**
     * Creates a device.
     * @param name The name of the device.
     * @param fallbackDevice The device it falls back to, or null.
     */
    public InternalDevice(String name, InternalDevice fallbackDevice) {
        this.name = name;
        // The fallbacks form a chain that ends at a device whose fallback is null. The constructor
        // does not check the chain.
        this.fallbackDevice = fallbackDevice;
    }

    /**
     * Returns the name of the device.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the device this one falls back to, or null at the root.
     */
    public InternalDevice getFallbackDevice() {
        return fallbackDevice;
    }
}
