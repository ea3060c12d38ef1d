/*
 * Event type taken by Listener.deviceTacChanged; all its state is inherited.
 */
package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A TAC event.
 */
public class TacEvent
        extends DeviceSpecificEvent {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";
}
