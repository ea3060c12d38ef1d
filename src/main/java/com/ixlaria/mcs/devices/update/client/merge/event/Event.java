package com.ixlaria.mcs.devices.update.client.merge.event;

import com.ixlaria.mcs.utilities.MCSObject;

/**
 * The abstract base class of events announcing changes between
 * old and new versions of a repository.
 */
public abstract class Event extends MCSObject {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * The status of the object the event pertains to
     */
    private Status status;

    /**
     * Set method for the status of the object the event pertains to
     */
    protected void setStatus(Status status) {
        // Stays null until set. EventFactory sets it on every event it returns.
        this.status = status;
    }

    /**
     * The XML element belonging to the old object.
     * Will be null if status is Status.CREATED.
     */
    private ContentContainer oldContainer;

    /**
     * Set method for The XML element belonging to the old object.
     * Will be null if status is Status.CREATED. 
     */
    protected void setOldContainer(ContentContainer container) {
        // EventFactory sets this only for DELETED and UPDATED events.
        this.oldContainer = container;
    }

    /**
     * The XML element belonging to the new object.
     * Will be null if status is Status.DELETED.
     */
    private ContentContainer newContainer;

    /**
     * Set method for The XML element belonging to the new object.
     * Will be null if status is Status.DELETED. 
     */
    protected void setNewContainer(ContentContainer container) {
        // EventFactory sets this only for CREATED and UPDATED events.
        this.newContainer = container;
    }

    /**
     * The content of object's corresponding custom object
     * Will be null if the custom does not exist. 
     */
    private ContentContainer customContainer;

    /**
     * Set the custom object XML element.
     * Will be null if the custom does not exist.
     */
    protected void setCustomContainer(ContentContainer container) {
        // Optional on any status. It is set only when custom content was supplied.
        this.customContainer = container;
    }

    /**
     * Returns the status of this Event.
     * @return Returns the status.
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Returns the old XML element of this Event.
     * @return Returns the oldElement.
     */
    public ContentContainer getOldContainer() {
        return oldContainer;
    }

    /**
     * Returns the new XML element of this Event.
     * @return Returns the newElement.
     */
    public ContentContainer getNewContainer() {
        return newContainer;
    }

    /**
     * Returns the custom XML element of this Event.
     * @return Returns the customElement.
     */
    public ContentContainer getCustomContainer() {
        return customContainer;
    }

    /**
     * Pass the old, new and custom content containers that are present
     * to the iteratee.
     * @param iteratee information on how to process the containers
     */
    public void forEachElementContainer(EventElementContainerIteratee iteratee) {
        // Only non-null containers are passed, always in the order old, new, custom. A
        // factory-built CREATED event never reaches nextOld, and a DELETED one never reaches
        // nextNew.
        if (oldContainer != null) {
            iteratee.nextOld(oldContainer);
        }
        if (newContainer != null) {
            iteratee.nextNew(newContainer);
        }
        if (customContainer != null) {
            iteratee.nextCustom(customContainer);
        }
    }
            
    /**
    * Returns the short string representation of this object.
    * @return the short representation of this object as a string
    */
    public String toString() {
        return toStringShort();
    }

    /**
    * Returns the data string representation of this object.
    * @return the data representation of this object as a string
    */
    protected String toStringData() {
        // Absent containers appear as "null" in this text.
        return "status=" + status + " " +
               "old=" + oldContainer + " " +
               "new=" + newContainer + " " +
               "custom=" + customContainer;
    }
}
