package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMMFlashAlignKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Mariner Multimedia flash align property accessor
 */
public class XMLMarinerMMFlashAlignAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMMFlashAlignAccessor.class);


    /**
     * Initializes the new instance with the correct mapper
     */
    public XMLMarinerMMFlashAlignAccessor() {

        // The singleton flash align mapper is the keyword set this accessor reads and writes
        // against.
        super(MarinerMMFlashAlignKeywordMapper.getSingleton());

    }

    /**
     * Write the properties align property to the xml element.
     *
     * @param styleProperties The StyleProperties to write.
     * @return The finished element or null if there is nothing to write.
     */
    public Element writePropertyElement(StyleProperties styleProperties) {
        // retrieve the value
        StyleValue styleValue = styleProperties.getMarinerMMFlashAlign();
        // Stays null when the property is unset, so an absent value produces no mcs-mmflash-align
        // element.
        Element element = null;

        // if it exists, write it out
        if (styleValue != null) {
            element = new Element(
                    "mcs-mmflash-align", XMLAccessorHelper.NAMESPACE);
            // Style the child element with the supplied value.
            styleValue.visit(elementBuilder, element);
        }

        return element;
    }


    /**
     * Read the specified xml element into the align property of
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
        // Inherit takes precedence over a keyword. Whichever returns non-null first is used, and
        // the empty body exists only to end the chain.
        if (((styleValue = makeInherit(element)) != null)
                || ((styleValue = makeKeyword(element)) != null)) {
            // found
        }

        // Neither inherit nor a recognised keyword was found, so the element is rejected rather
        // than stored as an unset value.
        if (styleValue == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[]{"marinerMMFlashAlign",
                            element}));
        }

        styleProperties.setMarinerMMFlashAlign(styleValue);
    }

}
