package com.ixlaria.mcs.themes;

/**
 * Computes the value an element's property takes from its specified value
 * and its parent's value.
 */
public interface ValueComputer {

    /**
     * Computes a property's value.
     *
     * @param specified The value the rules give, or null
     * @param parent    The parent element's value, or null
     * @param details   The property
     * @return The computed value, or null if there is none
     */
    public StyleValue computeStyleValue(StyleValue specified, StyleValue parent,
                                        StylePropertyDetails details);
}
