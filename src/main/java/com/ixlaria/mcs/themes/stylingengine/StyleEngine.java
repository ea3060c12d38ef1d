package com.ixlaria.mcs.themes.stylingengine;

/**
 * Styles elements with a theme's rules.
 */
public interface StyleEngine {

    /**
     * Finds the rules matching the element, merges and completes their
     * properties and sets the result on the element. The element's parent
     * must have been styled first.
     *
     * @param element The element
     */
    public void styleElement(StyledElement element);
}
