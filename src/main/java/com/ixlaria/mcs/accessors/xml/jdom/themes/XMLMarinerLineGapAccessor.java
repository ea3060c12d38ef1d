package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Maps marinerLineGap to and from an mcs-line-gap element. The value is read only as inherit or as
 * a length, so no keyword mapper is passed to the superclass.
 */
public class XMLMarinerLineGapAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerLineGapAccessor.class);

    /**
     * Write the properties marinerLineGap property to the xml element.
     *
     * @param styleProperties The StyleProperties to write.
     * @return The finished element or null if there is nothing to write.
     */
    public Element writePropertyElement(StyleProperties styleProperties) {
        // retrieve the value
        StyleValue styleValue = styleProperties.getMarinerLineGap();
        // Stays null when the property is unset, so callers get no element rather than an empty
        // one.
        Element element = null;

        // if it exists, write it out
        if (styleValue != null) {
            element = new Element("mcs-line-gap", XMLAccessorHelper.NAMESPACE);
            // Style the child element with the supplied value.
            styleValue.visit(
                    elementBuilder,
                    element);
        }

        return element;
    }


    /**
     * Read the specified xml element into the marinerLineGap property of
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
        // Inherit is tried before length and the first non-null result wins. The empty body exists
        // only to end the short-circuit chain.
        if (((styleValue = makeInherit(element)) != null)
                || ((styleValue = makeLength(element)) != null)) {
            // found
        }

        // Neither form matched, so the element is rejected and the property is left untouched.
        if (styleValue == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[]{"marinerLineGap",
                            element}));
        }

        styleProperties.setMarinerLineGap(styleValue);
    }

}
