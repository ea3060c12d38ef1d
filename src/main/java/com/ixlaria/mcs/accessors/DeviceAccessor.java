package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.devices.InternalDevice;

/**
 * The accessor of devices ({@link InternalDevice}),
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
        // Created on the first call under the class lock, so concurrent first calls share one
        // instance.
        if (singleton == null) {
            singleton = new DeviceAccessor();
        }
        return singleton;
    }

    private DeviceAccessor() {
        // There are no dependent or hierarchical accessors; both getters return null.
        super(InternalDevice.class, null, null);
    }
}
