package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * A category definition event.
 */
public class CategoryDefinitionEvent extends NamedObjectEvent {
    
    /**
     * Constructor.
     * 
     * @param name The object name.
     */
    CategoryDefinitionEvent (String name) {
        // Package-private, so only classes in this package can create these events.
        setObjectName(name);
    }
}
