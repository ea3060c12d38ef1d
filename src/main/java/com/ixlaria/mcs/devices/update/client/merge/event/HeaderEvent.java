/*
 * Event type taken by Listener.deviceHeaderChanged; all its state is inherited.
 */
package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A header event.
 */
public class HeaderEvent extends DeviceSpecificEvent {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";
}
