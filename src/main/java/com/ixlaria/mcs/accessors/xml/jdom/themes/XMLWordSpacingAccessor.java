/*
 * Converts the word-spacing style property between a StyleProperties object and a JDOM element in
 * the accessor namespace. Writing creates a word-spacing element only when the property holds a
 * value and has the inherited element builder fill it. Reading tries inherit, keyword and length
 * forms in that order; unlike width or vertical-align, no percentage form is tried. The first
 * result that is not null is stored on the prototype properties, and an element matching none of
 * the forms raises a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.WordSpacingKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The accessor which provides access to the word-spacing
 * property element.
 */
public class XMLWordSpacingAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The localizer to used to get localized messages that may be reported
     * as exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(XMLWordSpacingAccessor.class);

    /**
     * Initialise.
     */
    public XMLWordSpacingAccessor() {
        // Passes the shared word-spacing keyword mapper singleton to the superclass.
        super(WordSpacingKeywordMapper.getSingleton());
    }

    // Javadoc inherited.
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue wordSpacing = properties.getWordSpacing();

        Element element = null;
        // No value set means null is returned and no element is built.
        if (wordSpacing != null) {
            element = new Element("word-spacing",
                    XMLAccessorHelper.NAMESPACE);
            wordSpacing.visit(elementBuilder, element);
        }

        return element;
    }

    // Javadoc inherited.
    public void readPropertyElement(StyleProperties protoProperties,
                                    Element element)
            throws RepositoryException {

        StyleValue wordSpacing = null;
        // The || chain stops at the first parse that is not null, so makeLength runs only when
        // neither the inherit nor the keyword parse matched.
        if ((wordSpacing = makeInherit(element)) != null ||
                (wordSpacing = makeKeyword(element)) != null ||
                (wordSpacing = makeLength(element)) != null) {
            // wordSpacing has been assigned.
        }

        if (wordSpacing == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"wordSpacing", element}));
        }

        // Reached only with a value that is not null, because the check above throws otherwise.
        protoProperties.setWordSpacing(wordSpacing);
    }
}
