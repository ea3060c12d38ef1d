/*
 * Policy change event carrying an inherited device name and policy name.
 */
package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A policy event.
 */
public class PolicyEvent
        extends NamedDeviceSpecificEvent {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";
}
