package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerLinkStyleKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Mariner link style property accessor.
 */
public class XMLMarinerLinkStyleAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerLinkStyleAccessor.class);


    /**
     * Initializes the new instance with the correct mapper
     */
    public XMLMarinerLinkStyleAccessor() {

        // The singleton link style mapper is the keyword set this accessor works with, both for
        // makeKeyword and for writing.
        super(MarinerLinkStyleKeywordMapper.getSingleton());

    }

    /**
     * Write the properties MCS link style property to the xml element.
     *
     * @param styleProperties The StyleProperties to write.
     * @return The finished element or null if there is nothing to write.
     */
    public Element writePropertyElement(StyleProperties styleProperties) {
        // retrieve the value
        StyleValue styleValue = styleProperties.getMarinerLinkStyle();
        // Stays null when the property is unset, so callers write no mcs-link-style element at
        // all.
        Element element = null;

        // if it exists, write it out
        if (styleValue != null) {
            element = new Element("mcs-link-style", XMLAccessorHelper.NAMESPACE);
            // Style the child element with the supplied value.
            styleValue.visit(elementBuilder, element);
        }

        return element;
    }


    /**
     * Read the specified xml element into the MCS link style property of
     * the given StyleProperties.
     *
     * @param styleProperties the StyletProperties to read into.
     * @param element         the xml element to read
     * @throws RepositoryException if the element cannot be parsed
     */
    public void readPropertyElement(StyleProperties styleProperties,
                                    Element element)
            throws RepositoryException {
        StyleValue styleValue = null;
        // Inherit is checked before the keyword, so an inherit element never reaches the keyword
        // lookup. The empty body only ends the chain.
        if (((styleValue = makeInherit(element)) != null)
                || ((styleValue = makeKeyword(element)) != null)) {
            // found
        }

        // Reached when neither form matched. The property is not changed and the failure names the
        // property and the element.
        if (styleValue == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[]{"marinerLinkStyle",
                    element}));
        }

        styleProperties.setMarinerLinkStyle(styleValue);
    }

}
