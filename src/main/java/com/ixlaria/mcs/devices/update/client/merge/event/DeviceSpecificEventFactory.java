package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * Base class for all device specific event factories.
 */
public abstract class DeviceSpecificEventFactory
        extends EventFactory {

    private static String mark = "(c) Example Holdings 2005. All Rights Reserved.";

    String deviceName;

    public DeviceSpecificEventFactory(String name) {
        this.deviceName = name;
    }

    public Event createEvent(ContentContainer oldContent,
            ContentContainer newContent, ContentContainer customContent) {
        // Each subclass's createEvent() must return a DeviceSpecificEvent, or this cast throws
        // ClassCastException.
        DeviceSpecificEvent event = (DeviceSpecificEvent) super.createEvent(
                oldContent, newContent, customContent);
        // Null means no change was found.
        if (event != null) {
            // if there is an event to supply with a name, then supply the
            // device name. 
            event.setDeviceName(deviceName);
        }

        return event;
    }

}
