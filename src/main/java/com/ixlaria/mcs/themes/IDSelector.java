package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * Selects an element by its id, as in <code>#main</code>.
 */
public class IDSelector extends Selector {

    /**
     * The id.
     */
    private String id;

    /**
     * Returns the id.
     *
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        return visitor.visit(this, object);
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Compares exact classes, not instanceof, so an instance of a subclass with the same id is
        // never equal to an IDSelector.
        return o != null && o.getClass() == getClass()
                && ObjectHelper.equals(id, ((IDSelector) o).id);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Hashes only the id, the one field equals compares.
        return ObjectHelper.hashCode(id);
    }
}
