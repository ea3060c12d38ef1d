package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * The interface by which a visitor can iterate over an Event's
 * old, new and custom content containers.
 */
public interface EventElementContainerIteratee {

    /**
     * Event.forEachElementContainer calls these in the order nextOld, nextNew, nextCustom,
     * skipping any container that is null.
     */
    public static final String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * Gives the next old container to be processed.
     * @param container The next old container
     */
    void nextOld(ContentContainer container);

    /**
     * Gives the next new container to be processed.
     * @param container The next new container
     */
    void nextNew(ContentContainer container);

    /**
     * Gives the next custom container to be processed.
     * @param container The next custom container for this object
     */
    void nextCustom(ContentContainer container);
}
