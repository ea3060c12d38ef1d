/*
 * Converts the left border width of a StyleProperties to and from a JDOM element in the accessor
 * helper's namespace. Writing emits a "border-left-width" element only for a set value and fills
 * it through the inherited elementBuilder visitor. Reading tries inherit, then a keyword, then a
 * length, and keeps the first value that is not null. The constructor passes the shared
 * border-width keyword mapper singleton to the superclass.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.BorderWidthUnitsKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Description of border-left-width property in XML format
 */
public class XMLBorderLeftWidthAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Shared by all instances; it formats the message for an element that fits none of the three
     * forms.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderLeftWidthAccessor.class);

    public XMLBorderLeftWidthAccessor() {
        super(BorderWidthUnitsKeywordMapper.getSingleton());
    }

    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getBorderLeftWidth();
        Element element = null;
        // An unset width returns null instead of an element.
        if (value != null) {
            element = new Element("border-left-width", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, element);
        }
        return element;
    }

    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        StyleValue value = null;
        // Each parser runs only if every earlier one returned null. For instance, an element that
        // is an inherit value is never tried as a keyword or a length.
        if (((value = makeInherit(element)) == null)
                && ((value = makeKeyword(element)) == null)
                && ((value = makeLength(element)) == null)) {
        }
        // Null only when all three parsers failed; the exception names the property and includes
        // the element.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes", new Object[]{
                            "borderLeftWidth", element
                    }));
        }
        // The width is set only after a parse succeeds, so a bad element leaves the stored value
        // unchanged.
        properties.setBorderLeftWidth(value);
    }
}
