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
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuSeparatorRepeat</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuSeparatorRepeatAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuSeparatorRepeatAccessor.class);

    /**
     * Returns null when no repeat value is set; an absent value produces no element.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuSeparatorRepeat();
        Element menuSeparatorRepeatElement = null;
        if (value != null) {
            menuSeparatorRepeatElement =
                new Element("mcs-menu-separator-repeat", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuSeparatorRepeatElement);
        }
        return menuSeparatorRepeatElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Only inherit or an integer is accepted; with no keyword mapper given, keyword forms are
        // not tried.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeInteger(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Thrown before assignment, so an element without a usable integer or inherit leaves
            // the style unchanged.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuSeparatorRepeat", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuSeparatorRepeat(value);
    }

}
