package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMMFlashScaleKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Mariner Multimedia Flash Scale property accessor
 */
public class XMLMarinerMMFlashScaleAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMMFlashScaleAccessor.class);


    /**
     * Initializes the new instance with the correct mapper
     */
    public XMLMarinerMMFlashScaleAccessor() {

        // The singleton flash scale mapper supplies the keywords this accessor accepts when
        // reading and uses when writing.
        super(MarinerMMFlashScaleKeywordMapper.getSingleton());

    }

    /**
     * Write the properties scale property to the xml element.
     *
     * @param styleProperties The StyleProperties to write.
     * @return The finished element or null if there is nothing to write.
     */
    public Element writePropertyElement(StyleProperties styleProperties) {
        // retrieve the value
        StyleValue styleValue = styleProperties.getMarinerMMFlashScale();
        // Stays null when the property is unset, so callers can skip writing mcs-mmflash-scale
        // entirely.
        Element element = null;

        // if it exists, write it out
        if (styleValue != null) {
            element = new Element(
                    "mcs-mmflash-scale", XMLAccessorHelper.NAMESPACE);
            // Style the child element with the supplied value.
            styleValue.visit(elementBuilder, element);
        }

        return element;
    }


    /**
     * Read the specified xml element into the scale property of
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
        // Inherit is tried first, then the keyword. The first non-null result wins and the empty
        // body only ends the chain.
        if (((styleValue = makeInherit(element)) != null)
                || ((styleValue = makeKeyword(element)) != null)) {
            // found
        }

        // Thrown when the element matched neither form. The property keeps its previous value and
        // the message names it and the element.
        if (styleValue == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[]{"marinerMMFlashScale", element}));
        }

        styleProperties.setMarinerMMFlashScale(styleValue);
    }

}
