package com.ixlaria.mcs.utilities;

/**
 * Base class of MCS objects, giving them a short string representation
 * built from the data each subclass describes itself with.
 */
public abstract class MCSObject {

    /**
     * Returns the short string representation of this object.
     * @return the class name, identity and data of this object
     */
    public String toStringShort() {
        // Keeps the class name after the last dot, so a.b.Foo gives "Foo@" plus the identity hash
        // in hex and the data in brackets; a nested class keeps its Outer$Inner form.
        return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1)
                + "@" + Integer.toHexString(System.identityHashCode(this))
                + " [" + toStringData() + "]";
    }

    /**
     * Returns the data string representation of this object.
     * @return the data representation of this object as a string
     */
    protected abstract String toStringData();
}
