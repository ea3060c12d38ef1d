package com.ixlaria.mcs.themes;

/**
 * Holds an element's style properties by classification.
 */
public interface ClassifiedStylePropertiesContainer {

    /**
     * Returns the NORMAL properties, creating empty ones if there are none.
     *
     * @return The NORMAL properties
     */
    public ClassifiedStyleProperties provideNormal();
}
