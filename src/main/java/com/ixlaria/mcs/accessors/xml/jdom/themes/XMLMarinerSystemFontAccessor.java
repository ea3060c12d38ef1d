/*
 * Converts the system font value in StyleProperties to and from an mcs-system-font element in the
 * XMLAccessorHelper namespace. A keyword mapper is given to the superclass at construction.
 * Writing returns null for an unset value and otherwise fills a new element from it. Reading tries
 * an inherit value and then a keyword, and stores the first one made.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerSystemFontKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * XML accessor for the Mariner system font style property.
 */
public class XMLMarinerSystemFontAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerSystemFontAccessor.class);

    /**
     * Create a new <code>XMLMarinerSystemFontAccessor</code>
     */
    public XMLMarinerSystemFontAccessor() {
        // Gives the superclass the system font keyword mapper singleton.
        super(MarinerSystemFontKeywordMapper.getSingleton());
    }


    // Javadoc inherited from super class
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerSystemFont();
        Element element = null;
        if (value != null) {
            element = new Element("mcs-system-font",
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
        // || evaluates left to right and stops at the first non-null assignment, so makeKeyword is
        // never tried once makeInherit returns a value.
        if ((value = makeInherit(element)) != null ||
            (value = makeKeyword(element)) != null) {
        }

        if (value == null) {
            // With no value from either helper, the localized message names marinerSystemFont and
            // the element, and setMarinerSystemFont is skipped.
            throw new RepositoryException(
                    exceptionLocalizer.format(
                            "invalid-attributes",
                            new Object[]{
                                "marinerSystemFont",
                                element
                            }));
        } else {
            properties.setMarinerSystemFont(value);
        }
    }
}
