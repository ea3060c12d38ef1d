package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A device specific event.
 */
public abstract class DeviceSpecificEvent
        extends Event {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * Set the device's name
     */
    protected void setDeviceName(String name) {
        // Called by the device-specific factories after the base factory builds the event. Until
        // then the name is null.
        this.deviceName = name;
    }
    /**
     * The name of the device to which this event relates.
     */
    private String deviceName;

    /**
     * Return the device's name
     */
    public String getDeviceName() {
        return deviceName;
    }


    /* (non-Javadoc)
     * @see com.ixlaria.mcs.devices.update.client.merge.event.Event#toStringData()
     */
    protected String toStringData() {
        // Adds the device name after the status and container data.
        return super.toStringData() + " name=" + deviceName;
    }    
}
