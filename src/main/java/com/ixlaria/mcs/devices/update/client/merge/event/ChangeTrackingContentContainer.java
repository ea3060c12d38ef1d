package com.ixlaria.mcs.devices.update.client.merge.event;

import java.util.List;

/**
 * This class extends ContentContainer, but also saves information
 * about creation and modification.
 */
public class ChangeTrackingContentContainer extends ContentContainer {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * The four tracking fields stay null until setCreation or setModification is called. They are
     * stored as given, without parsing.
     */
    private String createdBy;

    private String creationTime;

    private String modifiedBy;

    private String modificationTime;

    /**
     * Constructs ChangeTrackingContentContainer.
     *
     * @param content Container content
     */
    public ChangeTrackingContentContainer(List content) {
        super(content);
    }
    /**
     * Set creation information.
     * @param createdBy
     * @param creationTime
     */
    public void setCreation(String createdBy, String creationTime) {
        // The author and time are always replaced together, so a null argument clears any earlier
        // value.
        this.createdBy = createdBy;
        this.creationTime = creationTime;
    }

    /**
     * Set modification information.
     * @param modifiedBy
     * @param modificationTime
     */
    public void setModification(String modifiedBy, String modificationTime) {
        // As with creation, both values are overwritten, including with null.
        this.modifiedBy = modifiedBy;
        this.modificationTime = modificationTime;
    }

    /**
     * Returns the createdBy of this ChangeTrackingContentContainer.
     * @return Returns the createdBy.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the creationTime of this ChangeTrackingContentContainer.
     * @return Returns the creationTime.
     */
    public String getCreationTime() {
        return creationTime;
    }

    /**
     * Returns the modifiedBy of this ChangeTrackingContentContainer.
     * @return Returns the modifiedBy.
     */
    public String getModifiedBy() {
        return modifiedBy;
    }

    /**
     * Returns the modificationTime of this ChangeTrackingContentContainer.
     * @return Returns the modificationTime.
     */
    public String getModificationTime() {
        return modificationTime;
    }
}
