package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuSeparatorCharacters</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuSeparatorCharactersAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuSeparatorCharactersAccessor.class);

    /**
     * Returns null when no separator characters are set; no element is written for an absent
     * value.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuSeparatorCharacters();
        Element menuSeparatorCharactersElement = null;
        if (value != null) {
            menuSeparatorCharactersElement =
                new Element("mcs-menu-separator-characters", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuSeparatorCharactersElement);
        }
        return menuSeparatorCharactersElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Only inherit or a plain string are accepted, and no keyword mapper is passed to the
        // superclass, so keywords are never tried here.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeString(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Thrown before any assignment, so a bad element never overwrites an existing value on
            // the style.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuSeparatorCharacters", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuSeparatorCharacters(value);
    }

}
