package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * Defines the interface that must be implemented by any object that is
 * identified by a name.
 */
public interface NamedObject {
    /**
     * Return the name of the object.
     */
    public String getObjectName();
}
