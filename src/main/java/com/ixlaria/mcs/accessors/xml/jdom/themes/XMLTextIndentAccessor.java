/*
 * Converts the "text-indent" style property between a StyleProperties value and a JDOM element.
 * Writing reads getTextIndent and, when it is set, creates a "text-indent" element that the value
 * fills through elementBuilder. Reading accepts only inherit, length or percentage forms, tried in
 * that order, and stores the result with setTextIndent. There is no explicit constructor, so no
 * keyword mapper is passed up and the read path has no keyword step.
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
 * The class is responsible for creating an XML element which represents a
 * "text indent" property and vice versa.
 */
public class XMLTextIndentAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Formats the localized exception text used when a "text-indent" element cannot be read.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLTextIndentAccessor.class);

    // javadoc inherited
    public Element writePropertyElement(StyleProperties styleProperties) {

        StyleValue styleValue = styleProperties.getTextIndent();
        // Remains null for an unset property, which makes the method return null.
        Element propertyElement = null;

        if (styleValue != null) {
            propertyElement = new Element("text-indent",
                    XMLAccessorHelper.NAMESPACE);

            // Visiting dispatches to the builder overload for the value's concrete type, such as a
            // length or a percentage.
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

        // The first non-null result wins: inherit, then length, then percentage.
        if ((styleValue = makeInherit(propertyElement)) == null)
            if ((styleValue = makeLength(propertyElement)) == null)
                styleValue = makePercentage(propertyElement);

        // None of the three forms matched; the error carries "textIndent" and the element.
        if (styleValue == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{
                                "textIndent",
                                propertyElement
                    }));
        }
        styleProperties.setTextIndent(styleValue);
    }

}
