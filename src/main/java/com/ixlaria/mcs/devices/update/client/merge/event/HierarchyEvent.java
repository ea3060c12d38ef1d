package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * The device name comes from the constructor, not a factory. Status and containers stay null
 * unless set from this package.
 */
public class HierarchyEvent extends DeviceSpecificEvent {

    public HierarchyEvent(String deviceName) {
        setDeviceName(deviceName);
    }
    /**
     * whether this is an added parent ancestor for an update or an added
     * parent ancestor for a created device. 
     */
    private boolean isAdded;
    
    /**
     * @return Returns the isAdded flag.
     */
    public boolean isAdded() {
        return isAdded;
    }
    /**
     * @param is_added The isAdded flag to set.
     */
    public void setAdded(boolean is_added) {
        // The flag is false until it is set.
        this.isAdded = is_added;
    }
}
