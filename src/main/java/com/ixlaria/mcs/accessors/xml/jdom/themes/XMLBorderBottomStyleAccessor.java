/*
 * Converts the bottom border style of a StyleProperties to and from a JDOM element in the accessor
 * helper's namespace. writePropertyElement emits a "border-bottom-style" element only when a value
 * is present and lets the inherited elementBuilder visitor describe it. readPropertyElement
 * accepts an inherit value or a keyword, in that order. The constructor gives the superclass the
 * shared border-style keyword mapper, which the left and right style accessors use too.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.BorderStyleUnitsKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Description of border-bottom-style property in XML format
 */
public class XMLBorderBottomStyleAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Formats the localized message for an element whose attributes fit neither accepted form.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderBottomStyleAccessor.class);

    public XMLBorderBottomStyleAccessor() {
        super(BorderStyleUnitsKeywordMapper.getSingleton());
    }

    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getBorderBottomStyle();
        Element element = null;
        // A missing value gives a null result, so no empty element is written.
        if (value != null) {
            element = new Element("border-bottom-style", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, element);
        }
        return element;
    }

    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        StyleValue value = null;
        // The short-circuit keeps makeKeyword from running once makeInherit has produced a value;
        // the empty block is deliberate, because the condition does the work.
        if (((value = makeInherit(element)) == null)
                && ((value = makeKeyword(element)) == null)) {
        }
        // Only null when both attempts failed; the message receives the property name and the
        // element itself.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes", new Object[]{
                            "borderBottomStyle", element
                    }));
        }
        // Called only after a value was parsed, so an invalid element never changes the bottom
        // style.
        properties.setBorderBottomStyle(value);
    }
}
