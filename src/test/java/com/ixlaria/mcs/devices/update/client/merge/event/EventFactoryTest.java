/*
 * Checks that each event factory turns an old, new and custom content container into an event
 * whose status depends on which containers are present and whether they differ, and that each
 * event keeps the names its factory was given. A shared helper runs every factory through the same
 * cases and returns the events it made. The first test casts those events to the factory's own
 * event type to read their names. The second test records, through an iteratee, the order in which
 * an event offers its containers and which ones it leaves out.
 */
package com.ixlaria.mcs.devices.update.client.merge.event;

import java.util.Collections;

import org.jdom.Element;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The event factories and the events they make.
 */
public class EventFactoryTest {

    /**
     * Each call wraps a new element in a new container, so two calls with the same name give
     * distinct objects. The unchanged case below therefore passes only if the factory compares
     * containers by their content and not by identity.
     */
    private static ContentContainer content(String name) {
        return new ContentContainer(Collections.singletonList(new Element(name)));
    }

    /**
     * Checks the factory's created, deleted, updated and unchanged cases and
     * returns their three events.
     */
    private static Event[] events(EventFactory factory) {
        // The custom argument is null in all three cases: no old container means created, no new
        // container means deleted, and old "a" with new "b" means updated.
        Event[] events = {factory.createEvent(null, content("a"), null),
                factory.createEvent(content("a"), null, null),
                factory.createEvent(content("a"), content("b"), null)};
        assertSame(Status.CREATED, events[0].getStatus());
        assertSame(Status.DELETED, events[1].getStatus());
        assertSame(Status.UPDATED, events[2].getStatus());
        // Equal old and new ("a" and "a") must give no event at all, even when a custom container
        // "c" is supplied.
        assertNull(factory.createEvent(content("a"), content("a"), content("c")));
        return events;
    }

    @Test
    public void factoriesGiveStatusWithTheirNames() {
        // Each event is cast to the type its factory is expected to make, so a wrong event class
        // fails with ClassCastException just as a wrong name fails the assertion.
        Event[] events = events(new HeaderEventFactory("phone"));
        for (int i = 0; i < events.length; i++) {
            assertEquals("phone", ((HeaderEvent) events[i]).getDeviceName());
        }
        events = events(new TacEventFactory("phone"));
        for (int i = 0; i < events.length; i++) {
            assertEquals("phone", ((TacEvent) events[i]).getDeviceName());
        }
        // The policy factory takes a device name and an object name, and every event it makes must
        // carry both.
        events = events(new PolicyEventFactory("phone", "width"));
        for (int i = 0; i < events.length; i++) {
            assertEquals("phone", ((PolicyEvent) events[i]).getDeviceName());
            assertEquals("width", ((PolicyEvent) events[i]).getObjectName());
        }
        // The definition factories take only an object name, which each of their events must
        // report.
        events = events(new CategoryDefinitionEventFactory("display"));
        for (int i = 0; i < events.length; i++) {
            assertEquals("display",
                    ((CategoryDefinitionEvent) events[i]).getObjectName());
        }
        events = events(new PolicyDefinitionEventFactory("width"));
        for (int i = 0; i < events.length; i++) {
            assertEquals("width",
                    ((PolicyDefinitionEvent) events[i]).getObjectName());
        }
    }

    @Test
    public void forEachElementContainerVisitsOldNewCustomSkippingAbsent() {
        final ContentContainer old = content("a");
        final ContentContainer custom = content("c");
        // Each callback appends one word, so the whole order of calls can be checked as a single
        // string.
        final StringBuffer visits = new StringBuffer();
        EventElementContainerIteratee iteratee = new EventElementContainerIteratee() {
            public void nextOld(ContentContainer container) {
                // A "?" marks a container other than the one passed to the factory, which would
                // show up in the final string.
                visits.append(container == old ? "old " : "? ");
            }
            public void nextNew(ContentContainer container) {
                visits.append("new ");
            }
            public void nextCustom(ContentContainer container) {
                visits.append(container == custom ? "custom " : "? ");
            }
        };
        new TacEventFactory("phone").createEvent(old, content("b"), custom)
                .forEachElementContainer(iteratee);
        // With new and custom both null, only nextOld may run; a call to nextNew with null would
        // add "new " and break the expected string.
        new TacEventFactory("phone").createEvent(old, null, null)
                .forEachElementContainer(iteratee);
        // The first event gives "old new custom " and the second gives only "old ".
        assertEquals("old new custom old ", visits.toString());
    }
}
