package com.ixlaria.mcs.themes;

/**
 * Holds style property values.
 */
public interface StyleProperties extends DeprecatedStyleProperties {

    /**
     * Returns the style value for the given property.
     *
     * @param  id      The property.
     */
    public StyleValue getStyleValue(StylePropertyDetails id);

    /**
     * Return a copy of this instance.
     * @return A copy of this instance and all its settings.
     */
    public Object clone();

}
