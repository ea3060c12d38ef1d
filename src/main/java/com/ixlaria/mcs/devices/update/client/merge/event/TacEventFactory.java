/*
 * Plugs TAC events into the inherited logic that fills status, containers and device name.
 */
package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * The factory for TAC events.
 */
public class TacEventFactory extends DeviceSpecificEventFactory {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    public TacEventFactory(String deviceName) {
        super(deviceName);
    }

    /**
     * The parent casts this result to DeviceSpecificEvent.
     */
    protected Event createEvent() {
        return new TacEvent();
    }
}
