package com.ixlaria.mcs.devices.update.client.merge.event;

import java.util.List;

/**
 * This class extends ChangeTrackingContentContainer, but also saves a prefix
 * of a device family or repository.
 */
public class PrefixChangeTrackingContentContainer
        extends ChangeTrackingContentContainer {

    /**
     * Stays null until setPrefix is called, so callers must handle a missing prefix.
     */
    private String prefix = null;
    
    /**
     * Constructs PrefixChangeTrackingContentContainer.
     *
     * @param content Container content
     */
    public PrefixChangeTrackingContentContainer(List content) {
        // The superclass rejects a list holding anything other than JDOM elements.
        super(content);
    }
    
    /**
     * Return the prefix of this event
     * 
     * @return prefix of this event
     */
    public String getPrefix() {
        return prefix;
    }
    
    /**
     * Set the prefix of this event
     * @param prefix the prefix of this event
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }


}
