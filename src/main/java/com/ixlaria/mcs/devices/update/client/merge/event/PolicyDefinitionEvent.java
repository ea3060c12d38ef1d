package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A Policy definition event.
 */
public class PolicyDefinitionEvent extends NamedObjectEvent {

    /**
     * Constructor.
     *
     * @param name The object name.
     */
    PolicyDefinitionEvent(String name) {
        // Package-private, so only classes in this package can create these events.
        setObjectName(name);
    }
}
