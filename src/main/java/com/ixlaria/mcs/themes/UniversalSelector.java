package com.ixlaria.mcs.themes;

/**
 * The universal selector <code>*</code>, which selects every element. There
 * is one instance.
 */
public class UniversalSelector extends ElementSelector {

    /**
     * The one instance.
     */
    private static final UniversalSelector SINGLETON = new UniversalSelector();

    /**
     * Use {@link #getSingleton}.
     */
    private UniversalSelector() {
    }

    /**
     * Returns the one instance.
     *
     * @return The universal selector
     */
    public static UniversalSelector getSingleton() {
        // The constructor is private, so every universal selector is this object and may be
        // compared with ==.
        return SINGLETON;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        return visitor.visit(this, object);
    }

    /**
     * Returns this selector, the one instance.
     *
     * @return This selector
     */
    public Object clone() {
        // A copy would make a second instance; returning this keeps the one instance, and there
        // are no fields to copy.
        return this;
    }
}
