/*
 * Converts the "right" style property between a StyleProperties value and a JDOM element in
 * XMLAccessorHelper.NAMESPACE. Writing reads the value with getRight, creates a "right" element
 * and has the value fill it through the inherited elementBuilder. Reading tries the inherited
 * makers in a fixed order and stores the first result with setRight. An unset property writes no
 * element, and an element no maker accepts fails the read with a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.PositionEdgeKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The class is responsible for creating an XML element which represents a
 * "right" property and vice versa.
 */
public class XMLRightAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Builds the localized text of the exception raised when a "right" element yields no value.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLRightAccessor.class);

    public XMLRightAccessor() {
        // Passes the position-edge keyword mapper up to the superclass, the same singleton the
        // "top" accessor uses.
        super(PositionEdgeKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties styleProperties) {

        StyleValue styleValue = styleProperties.getRight();
        // Stays null when the property is unset, so callers receive null rather than an empty
        // element.
        Element propertyElement = null;

        if (styleValue != null) {
            propertyElement = new Element("right",
                    XMLAccessorHelper.NAMESPACE);
            // The value calls back the visit overload for its own type, which adds that type's
            // attributes to the new element.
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

        // Order decides the type: the first maker to return non-null wins, so inherit is chosen
        // over keyword, keyword over length, and percentage is tried only when the other three
        // fail.
        if ((styleValue = makeInherit(propertyElement)) == null)
            if ((styleValue = makeKeyword(propertyElement)) == null)
                if ((styleValue = makeLength(propertyElement)) == null)
                    styleValue = makePercentage(propertyElement);

        // All four forms failed, so the property is left unchanged and the error names the
        // property and the element.
        if (styleValue == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{
                                "right", propertyElement
                    }));
        }
        styleProperties.setRight(styleValue);
    }
}
