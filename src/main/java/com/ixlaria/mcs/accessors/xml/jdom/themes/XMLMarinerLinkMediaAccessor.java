package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerLinkMediaKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Maps marinerLinkMedia to and from an mcs-link-media element, accepting either inherit or a
 * keyword.
 */
public class XMLMarinerLinkMediaAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerLinkMediaAccessor.class);


    /**
     * Initializes the new instance with the correct mapper
     */
    public XMLMarinerLinkMediaAccessor() {

        // The singleton link media mapper given here is the keyword set this accessor works with
        // when makeKeyword reads a value.
        super(MarinerLinkMediaKeywordMapper.getSingleton());

    }

    /**
     * Write the properties linkMedia property to the xml element.
     *
     * @param styleProperties The StyleProperties to write.
     * @return The finished element or null if there is nothing to write.
     */
    public Element writePropertyElement(StyleProperties styleProperties) {
        // retrieve the value
        StyleValue styleValue = styleProperties.getMarinerLinkMedia();
        // Stays null when the property is unset, so nothing is written for it.
        Element element = null;

        // if it exists, write it out
        if (styleValue != null) {
            element = new Element(
                    "mcs-link-media", XMLAccessorHelper.NAMESPACE);
            // Style the child element with the supplied value.
            styleValue.visit(elementBuilder, element);
        }

        return element;
    }


    /**
     * Read the specified xml element into the linkMedia property of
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
        // Inherit is tried first and the keyword second. The first non-null result wins and the
        // empty body only ends the chain.
        if (((styleValue = makeInherit(element)) != null)
                || ((styleValue = makeKeyword(element)) != null)) {
            // found
        }

        // An element that is neither inherit nor a known keyword fails here, naming the property
        // and the element.
        if (styleValue == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[]{"marinerLinkMedia",
                            element}));
        }

        styleProperties.setMarinerLinkMedia(styleValue);
    }

}
