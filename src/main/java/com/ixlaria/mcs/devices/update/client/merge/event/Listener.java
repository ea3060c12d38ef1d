package com.ixlaria.mcs.devices.update.client.merge.event;

import java.util.EventListener;

/**
 * Device Repository event listener.
 *
 * This interface is used for any class which is interested in receiving
 * changes between different versions of a device repository. Each method
 * represents a specific event type.
 *
 * <p>Events will be reported for individual devices in a particular repository.
 * The listener should ignore events for all but the devices that are of
 * interest by querying the repository location and/or the device name.</p>
 */
public interface Listener
        extends EventListener {

    /**
     * Implementors must provide all six callbacks, one per event type. Events arrive for every
     * device, so filter on getDeviceName or getObjectName to handle only those of interest.
     */
    public static final String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * Handles a device header changed event.
     *
     * @param event The device header changed event to be processed.
     */
    void deviceHeaderChanged(HeaderEvent event);

    /**
     * Handles a TAC changed event.
     *
     * @param event The TAC changed event to be processed.
     */
    void deviceTacChanged(TacEvent event);

    /**
     * Handles a device policy changed event.
     *
     * @param event The device policy changed event to be processed.
     */
    void devicePolicyChanged(PolicyEvent event);

    /**
     * Handles a hierarchy changed event.
     *
     * @param event The hierarchy changed event to be processed.
     */
    void deviceHierarchyChanged(HierarchyEvent event);

    /**
     * Handles a category definition changed event.
     *
     * @param event The category definition changed event to be processed.
     */
    void categoryDefinitionChanged(CategoryDefinitionEvent event);

    /**
     * Handles a policy definition changed event.
     *
     * @param event The policy definition changed event to be processed.
     */
    void policyDefinitionChanged(PolicyDefinitionEvent event);
}
