package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * The factory class for a Policy Event.
 *
 * <p>The created event may represent a policy that has been created, altered
 * or deleted.</p>
 */
public class PolicyEventFactory
        extends NamedDeviceSpecificEventFactory {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * Constructor. Creates a new PolicyEventFactory.
     * @param deviceName the name of the device containing the policy.
     * @param objectName the name of the policy.
     */
    public PolicyEventFactory(String deviceName, String objectName) {
        super(deviceName, objectName);
    }

    protected Event createEvent() {
        // Returns an empty event. The superclasses then add the status, containers, device name
        // and policy name, in that order.
        return new PolicyEvent();
    }
}
