package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * Base class for all named device specific event factories.
 */
public abstract class NamedDeviceSpecificEventFactory
        extends DeviceSpecificEventFactory {

    private static String mark = "(c) Example Holdings 2005. All Rights Reserved.";

    private String objectName;

    public NamedDeviceSpecificEventFactory(String deviceName, String name) {
        super(deviceName);
        this.objectName = name;
    }

    public Event createEvent(ContentContainer oldContent,
            ContentContainer newContent, ContentContainer customContent) {
        // The device name is already set by the superclass call. The subclass's createEvent() must
        // return a NamedDeviceSpecificEvent, or this cast fails.
        NamedDeviceSpecificEvent event =
                (NamedDeviceSpecificEvent) super.createEvent(
                oldContent, newContent, customContent);
        // No event means no change, so there is nothing to name.
        if (event != null) {
            // if there is an event to supply with a name, then supply the
            // object name. 
            event.setObjectName(objectName);
        }

        return event;
    }
}
