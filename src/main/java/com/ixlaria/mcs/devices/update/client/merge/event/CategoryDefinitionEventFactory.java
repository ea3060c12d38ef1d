package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * Category definition event factory.
 */
public class CategoryDefinitionEventFactory
        extends EventFactory {

    private String objectName;

    /**
     * Constructor. Creates a new CategoryDefinitionEventFactory
     *
     * @param objectName the name of the category
     */
    public CategoryDefinitionEventFactory(String objectName) {

        this.objectName = objectName;
    }

    /**
     * Creates a new event.
     *
     * @return the new Event
     */
    protected Event createEvent() {
        // Returns a new event carrying the name; the base factory then sets the status and
        // containers on it.
        return new CategoryDefinitionEvent(objectName);
    }
}
