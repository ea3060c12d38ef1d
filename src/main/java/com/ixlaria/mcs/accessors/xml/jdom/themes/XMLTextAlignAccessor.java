/*
 * Converts the "text-align" style property between a StyleProperties value and a JDOM element.
 * writePropertyElement reads getTextAlign and, when it is set, creates a "text-align" element that
 * the value fills by visiting elementBuilder. readPropertyElement accepts an inherit, keyword or
 * string form, in that order, and stores the result with setTextAlign. An element matching none of
 * them raises a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.TextAlignKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The class is responsible for creating an XML element which represents a
 * "text align" property and vice versa.
 */
public class XMLTextAlignAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Supplies the localized message for the invalid-attributes exception thrown while reading.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLTextAlignAccessor.class);

    public XMLTextAlignAccessor() {
        // Gives the superclass the text-align keyword mapper, so keyword values use its names.
        super(TextAlignKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties styleProperties) {

        StyleValue styleValue = styleProperties.getTextAlign();
        // Left null when no text-align value is set; null is then returned instead of an element.
        Element propertyElement = null;

        if (styleValue != null) {
            propertyElement = new Element("text-align",
                    XMLAccessorHelper.NAMESPACE);
            styleValue.visit(elementBuilder,
                             propertyElement);
        }
        return propertyElement;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties styleProperties,
                                    Element propertyElement)
            throws RepositoryException {
        StyleValue styleValue = null;

        // Keyword is tried before string, so a keyword form is read as a keyword even when a
        // string form is also present; string is the last fallback.
        if ((styleValue = makeInherit(propertyElement)) == null)
            if ((styleValue = makeKeyword(propertyElement)) == null)
                styleValue = makeString(propertyElement);

        // The message uses "textAlign" as the property name rather than the element name
        // "text-align".
        if (styleValue == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{
                                "textAlign",
                                propertyElement
                    }));
        }
        styleProperties.setTextAlign(styleValue);
    }

}
