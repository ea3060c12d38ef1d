/*
 * Converts the left border colour of a StyleProperties to and from a JDOM element in the accessor
 * helper's namespace. A "border-left-color" element is written only for a set value, and the
 * inherited elementBuilder visitor fills it. On reading, the element is tried first as inherit and
 * then as a colour. The superclass's default constructor is used, so no keyword mapper is
 * supplied.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Description of border-left-color property in XML format
 */
public class XMLBorderLeftColorAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Static and shared; it formats the message for elements that are neither inherit nor a
     * colour.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderLeftColorAccessor.class);

    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getBorderLeftColor();
        Element element = null;
        // An unset colour gives null, so callers must expect no element.
        if (value != null) {
            element = new Element("border-left-color", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, element);
        }
        return element;
    }

    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        StyleValue value = null;
        // makeColor is tried only when makeInherit returned null; the block is empty because the
        // assignment inside the condition keeps the match.
        if (((value = makeInherit(element)) == null)
                && ((value = makeColor(element)) == null)) {
        }
        // Both parsers failed here, and the exception carries the property name and the rejected
        // element.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes", new Object[]{
                            "borderLeftColor", element
                    }));
        }
        // Setting happens only after a successful parse, so an invalid element leaves the left
        // colour unchanged.
        properties.setBorderLeftColor(value);
    }
}
