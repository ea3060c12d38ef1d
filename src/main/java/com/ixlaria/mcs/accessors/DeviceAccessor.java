package com.ixlaria.mcs.accessors;

/**
 * The accessor of devices ({@code com.ixlaria.mcs.devices.InternalDevice}),
 * forwarding to the one the connection's repository registered for them.
 */
public class DeviceAccessor extends ForwardingObjectAccessor {

    /**
     * The only instance.
     */
    private static DeviceAccessor singleton;

    /**
     * Returns the only instance.
     */
    public static synchronized DeviceAccessor getSingleton() {
        if (singleton == null) {
            singleton = new DeviceAccessor();
        }
        return singleton;
    }

    private DeviceAccessor() {
        super(loadClass("com.ixlaria.mcs.devices.InternalDevice"), null, null);
    }
}
