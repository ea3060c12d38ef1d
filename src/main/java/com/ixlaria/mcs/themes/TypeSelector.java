package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * Selects elements by their name, as in <code>p</code>.
 */
public class TypeSelector extends ElementSelector {

    /**
     * The element name.
     */
    private String type;

    /**
     * Returns the element name.
     *
     * @return The element name
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the element name.
     *
     * @param type The element name
     */
    public void setType(String type) {
        this.type = type;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        return visitor.visit(this, object);
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // The classes must match exactly, so a subclass instance never equals a TypeSelector; two
        // null types are equal.
        return o != null && o.getClass() == getClass()
                && ObjectHelper.equals(type, ((TypeSelector) o).type);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Hashes only the type, the one field equals compares.
        return ObjectHelper.hashCode(type);
    }
}
