package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * Selects elements by their style class, as in <code>.warning</code>.
 */
public class ClassSelector extends Selector {

    /**
     * The style class.
     */
    private String styleClass;

    /**
     * Returns the style class.
     *
     * @return The style class
     */
    public String getStyleClass() {
        return styleClass;
    }

    /**
     * Sets the style class.
     *
     * @param styleClass The style class
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        // Passing this selects the class-selector overload of visit at compile time.
        return visitor.visit(this, object);
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Exact class comparison keeps equals symmetric with subclasses, and the cast cannot fail
        // once it passes.
        return o != null && o.getClass() == getClass()
                && ObjectHelper.equals(styleClass, ((ClassSelector) o).styleClass);
    }

    // Javadoc inherited.
    public int hashCode() {
        return ObjectHelper.hashCode(styleClass);
    }
}
