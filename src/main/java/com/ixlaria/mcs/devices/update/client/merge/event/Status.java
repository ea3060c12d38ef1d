package com.ixlaria.mcs.devices.update.client.merge.event;

/**
 * Enumeration of change types.
 */
public abstract class Status {

    private static String mark = "(c) Example Holdings 2003. All Rights Reserved.";

    /**
     * Private constructor to prevent direct subclassing.
     */
    private Status(String name) {
        // Only the anonymous subclasses declared here can call this. CREATED, UPDATED and DELETED
        // are therefore the only instances and may be compared with ==.
        myName = name;
    }

    // Javadoc inherited.
    public String toString() {
        return myName;
    }


    /**
     * One method per status. Adding a status means adding a method here, which stops every
     * implementor from compiling until it handles the new case.
     */
    public interface Visitor {

        /**
         * @param created_status the immutable CREATED status object.
         */
        void visitCreated(Status created_status);

        /**
         * @param updated_status the immutable UPDATED status object.
         */
        void visitUpdated(Status updated_status);

        /**
         * @param deleted_status the immutable DELETED status object.
         */
        void visitDeleted(Status deleted_status);
    }

    /**
     * Accept visitor.
     * @param v the visitor.
     */
    public abstract void accept(Visitor v);


    /**
     * Indicates that an object has just been created.
     */
    public static final Status CREATED =
            new Status("CREATED") {
                public void accept(Visitor v) {
                    v.visitCreated(this);
                }
            };

    /**
     * Indicates that an object has been updated in some way.
     */
    public static final Status UPDATED =
            new Status("UPDATED") {
                public void accept(Visitor v) {
                    v.visitUpdated(this);
                }
            };

    /**
     * Indicates that an object has been deleted.
     */
    public static final Status DELETED =
            new Status("DELETED") {
                public void accept(Visitor v) {
                    v.visitDeleted(this);
                }
            };


    /**
     * The name of this type.
     */
    private final String myName;
}
