/*
 * Converts the "text-transform" style property between a StyleProperties value and a JDOM element.
 * Writing reads getTextTransform and, when a value exists, creates a "text-transform" element for
 * the value to fill through elementBuilder. Reading accepts only two forms, inherit or keyword,
 * and stores the result with setTextTransform. Any other element causes a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.TextTransformKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The class is responsible for creating an XML element which represents a
 * "text transform" property and vice versa.
 */
public class XMLTextTransformAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Provides the localized message for the exception thrown on an unreadable element.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLTextTransformAccessor.class);

    public XMLTextTransformAccessor() {
        // Registers the text-transform keyword mapper with the superclass for keyword values.
        super(TextTransformKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties styleProperties) {

        StyleValue styleValue = styleProperties.getTextTransform();
        // Null unless a value is set; an unset property produces no element.
        Element propertyElement = null;

        if (styleValue != null) {
            propertyElement = new Element("text-transform",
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

        // Inherit is checked first; when it fails, the keyword result is taken as is, even if it
        // is null.
        if ((styleValue = makeInherit(propertyElement)) == null)
            styleValue = makeKeyword(propertyElement);

        // Neither inherit nor keyword matched, so the read fails without touching styleProperties.
        if (styleValue == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{
                                "textTransform",
                                propertyElement
                    }));

        }
        styleProperties.setTextTransform(styleValue);
    }

}
