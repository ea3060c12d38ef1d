package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * Policy definition event factory.
 */
public class PolicyDefinitionEventFactory
        extends EventFactory {

    private String objectName;

    /**
     * Constructor. Creates a new PolicyDefinitionEventFactory
     *
     * @param objectName the name of the policy
     */
    public PolicyDefinitionEventFactory(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Creates a new event.
     *
     * @return the new Event
     */
    protected Event createEvent() {

        // Returns a new event carrying the policy name; the base factory then sets the status and
        // containers on it.
        return new PolicyDefinitionEvent(objectName);
    }
}
