package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A base class for all events that have a name.
 */
public abstract class NamedDeviceSpecificEvent
        extends DeviceSpecificEvent
        implements NamedObject {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * The name of the event's target.
     */
    private String objectName;

    public String getObjectName() {
        return objectName;
    }

    /**
     * Called by NamedDeviceSpecificEventFactory after the device name has been set.
     */
    protected void setObjectName(String name) {
        this.objectName = name;
    }
}
