package com.ixlaria.mcs.devices.update.client.merge.event;

import java.util.List;

/**
 * This class extends ChangeTrackingContentContainer, but also saves a
 * ccppVocabulary property.
 */
public class CCPPVocabChangeTrackingContentContainer
        extends ChangeTrackingContentContainer {

    /**
     * Stays null until setCcppVocabulary is called, so callers must handle a missing vocabulary.
     */
    private String ccppVocabulary = null;

    /**
     * Constructs CCPPVocabChangeTrackingContentContainer.
     *
     * @param content Container content
     */
    public CCPPVocabChangeTrackingContentContainer(List content) {
        // The superclass rejects a list holding anything other than JDOM elements.
        super(content);
    }

    /**
     * Return the CC/PP vocabulary of this event
     * 
     * @return CC/PP vocabulary of this event
     */
    public String getCcppVocabulary() {
        return ccppVocabulary;
    }

    /**
     * Set CC/PP vocabulary of this event
     * @param ccppVocabulary CC/PP vocabulary of this event
     */
    public void setCcppVocabulary(String ccppVocabulary) {
        this.ccppVocabulary = ccppVocabulary;
    }
}
