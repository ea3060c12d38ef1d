package com.ixlaria.mcs.devices.update.client.merge.event;

import com.ixlaria.mcs.devices.update.client.merge.JDOMComparator;

/**
 * Abstract base class for all event factories.
 */
public abstract class EventFactory {

    private static String mark = "(c) Example Holdings 2005. All Rights Reserved.";

    /**
     * Each factory has its own comparator. It is used only to decide whether old and new content
     * differ.
     */
    private final JDOMComparator jdomComparator = new JDOMComparator();

    /**
     * Creates a new event if necessary.
     *
     * <p>If an event is created then it will be for a CREATED, DELETED, or
     * UPDATED status as follows:
     * <ul>
     * <li><strong>CREATED</strong> - if oldContent is null and newContent
     * is not null</li>
     * <li><strong>DELETED</strong> - if oldContent is not null and newContent
     * is null</li>
     * <li><strong>UPDATED</strong> - if oldContent is not null and newContent
     * is not null and they do not match</li>
     * </ul>
     * </p>
     *
     * <p>In cases where an event is not created (either both are null, or oldContent
     * equals newContent) then no event is generated.<p>
     *
     * @param oldContent    The old XML content.
     * @param newContent    The new XML content.
     * @param customContent The custom override of the XML content.
     * @return The new Event.
     */
    public Event createEvent(ContentContainer oldContent,
                             ContentContainer newContent,
                             ContentContainer customContent) {
        Event event = null;

        // When both are null the object is in neither version, so no event is made, even if custom
        // content exists.
        if ((oldContent != null) || (newContent != null)) {

            // For creation only the new content is attached.
            if (oldContent == null && newContent != null) {
                // A subclass's createEvent() must return a new non-null event; it gets its state
                // only after this call.
                event = createEvent();
                event.setStatus(Status.CREATED);
                event.setNewContainer(newContent);
                if (customContent != null) {
                    event.setCustomContainer(customContent);
                }
            } else if (oldContent != null && newContent == null) {
                // For deletion only the old content is attached.
                event = createEvent();
                event.setStatus(Status.DELETED);
                event.setOldContainer(oldContent);
                if (customContent != null) {
                    event.setCustomContainer(customContent);
                }
            } else if (oldContent != null && newContent != null &&
                       !jdomComparator.contentsAreEqual(
                               oldContent.getContent(),
                               newContent.getContent())) {
                // Reached only when both exist and their element lists differ. Equal contents fall
                // through and the method returns null.
                event = createEvent();
                event.setStatus(Status.UPDATED);
                event.setNewContainer(newContent);
                event.setOldContainer(oldContent);
                if (customContent != null) {
                    event.setCustomContainer(customContent);
                }
            }
        }

        // Null means no change; subclasses check for it before adding names.
        return event;
    }

    /**
     * Creates a type-specific event which will be initialized by this event
     * factory.
     * @return an empty event of the appropriate subtype.
     */
    protected abstract Event createEvent();
}
