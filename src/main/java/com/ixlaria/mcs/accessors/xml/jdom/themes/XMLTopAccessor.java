/*
 * Converts the "top" style property between a StyleProperties value and a JDOM element in
 * XMLAccessorHelper.NAMESPACE. writePropertyElement reads getTop and, when it is set, creates a
 * "top" element that the value fills by visiting elementBuilder. readPropertyElement tries
 * inherit, keyword, length and percentage in turn and stores the first success with setTop. An
 * unset value returns null, and an unreadable element raises a RepositoryException.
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
 * "top" property and vice versa.
 */
public class XMLTopAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Produces the localized text for the exception thrown when reading a "top" element fails.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLTopAccessor.class);

    public XMLTopAccessor() {
        // Uses the same position-edge keyword mapper as the "right" accessor.
        super(PositionEdgeKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties styleProperties) {

        StyleValue styleValue = styleProperties.getTop();
        // Null until a value is found, so an absent property yields a null return.
        Element propertyElement = null;

        if (styleValue != null) {
            propertyElement = new Element("top",
                    XMLAccessorHelper.NAMESPACE);
            // The value's own visit overload writes its attributes onto the new "top" element.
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

        // Each maker runs only if the previous ones returned null, so a keyword form is chosen
        // over a length form when both are present.
        if ((styleValue = makeInherit(propertyElement)) == null)
            if ((styleValue = makeKeyword(propertyElement)) == null)
                if ((styleValue = makeLength(propertyElement)) == null)
                    styleValue = makePercentage(propertyElement);

        // No form matched; the exception names "top" and includes the element.
        if (styleValue == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{
                                "top",
                                propertyElement
                    }));
        }
        styleProperties.setTop(styleValue);
    }

}
