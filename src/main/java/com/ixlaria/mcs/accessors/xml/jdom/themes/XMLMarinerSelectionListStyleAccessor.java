/*
 * Converts the selection list style value in StyleProperties to and from an
 * mcs-selection-list-style element in the XMLAccessorHelper namespace. Construction gives the
 * superclass a keyword mapper. Writing lets the stored value visit the inherited elementBuilder to
 * fill a new element. Reading tries an inherit value and then a keyword, and either stores the
 * result or rejects the element.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerSelectionListStyleKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * XML accessor for the Mariner selection list style property.
 */
public class XMLMarinerSelectionListStyleAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerSelectionListStyleAccessor.class);

    /**
     * Create a new <code>XMLMarinerSelectionListStyleAccessor</code>
     */
    public XMLMarinerSelectionListStyleAccessor() {
        // Hands this property's keyword mapper to the superclass constructor.
        super(MarinerSelectionListStyleKeywordMapper.getSingleton());
    }


    // Javadoc inherited from super class
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerSelectionListStyle();
        Element element = null;
        if (value != null) {
            element = new Element("mcs-selection-list-style",
                    XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // Javadoc inherited from super class
    public void readPropertyElement(StyleProperties properties,
                                    Element element)
            throws RepositoryException {
        StyleValue value = null;
        // Inherit wins over a keyword: the short-circuit || calls makeKeyword only when
        // makeInherit gives null.
        if ((value = makeInherit(element)) != null ||
            (value = makeKeyword(element)) != null) {
        }

        // The localized invalid-attributes message names marinerSelectionListStyle and includes
        // the element, and throwing here skips the setter so the properties keep their earlier
        // value.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format(
                            "invalid-attributes",
                            new Object[]{
                                "marinerSelectionListStyle",
                                element
                            }));
        } else {
            properties.setMarinerSelectionListStyle(value);
        }
    }
}
