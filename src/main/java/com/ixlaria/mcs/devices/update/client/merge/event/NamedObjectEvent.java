package com.ixlaria.mcs.devices.update.client.merge.event;

import java.util.Comparator;

/**
 * An event on a named object.
 */
public class NamedObjectEvent
        extends Event
        implements NamedObject {

    /**
     * The Object's name.
     */
    private String objectName;

    public String getObjectName() {
        return objectName;
    }

    protected void setObjectName(String name) {
        this.objectName = name;
    }


    /**
     * Provides comparisons between objects that have names.
     */
    public static class NamedObjectComparator implements Comparator {
        /**
         * Implements {@link Comparator#compare}.
         */
        public int compare(Object o1, Object o2) {
            int result = 0;
            // Elements that are not NamedObject cause ClassCastException, and null elements cause
            // NullPointerException.
            NamedObject no1 = (NamedObject) o1;
            NamedObject no2 = (NamedObject) o2;

            // it is possible for names to be null, being null is
            // the same as ""
            String name1 = no1.getObjectName();
            String name2 = no2.getObjectName();
            // Null and "" compare equal and sort before any non-empty name.
            if (name1 == null) {
                name1 = "";
            }
            if (name2 == null) {
                name2 = "";
            }

            // Case-sensitive ordering by character value, so "B" sorts before "a".
            result = name1.compareTo(name2);

            return result;
        }
    }
}
