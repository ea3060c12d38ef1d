package com.ixlaria.mcs.themes.stylingengine;

import com.ixlaria.mcs.themes.ClassifiedStylePropertiesContainer;

/**
 * An element of the caller's document that a {@link StyleEngine} styles.
 */
public interface StyledElement {

    /**
     * Returns the element's name, which type selectors match.
     *
     * @return The name
     */
    public String getName();

    /**
     * Returns the value of an attribute, such as "styleClass" or "id".
     *
     * @param name The attribute name
     * @return The value, or null if the element has none
     */
    public String getAttributeValue(String name);

    /**
     * Returns the parent element.
     *
     * @return The parent, or null at the root
     */
    public StyledElement getParentStyledElement();

    /**
     * Returns the element just before this one under the same parent.
     *
     * @return The previous sibling, or null
     */
    public StyledElement getPreviousSibling();

    /**
     * Tells whether the element has children.
     *
     * @return true if it has
     */
    public boolean hasChildren();

    /**
     * Returns the style properties set by styling.
     *
     * @return The container, or null before styling
     */
    public ClassifiedStylePropertiesContainer getClassifiedStylePropertiesContainer();

    /**
     * Sets the style properties; called by styling.
     *
     * @param container The container
     */
    public void setClassifiedStylePropertiesContainer(
            ClassifiedStylePropertiesContainer container);
}
