package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.CSSKeywordMapperFactory;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Reads and writes the list-style-type property as an element of the same
 * name in the accessor namespace.
 */
public class XMLListStyleTypeAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Error messages of this class are formatted through this localizer.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLListStyleTypeAccessor.class);

    /**
     * Creates the accessor with the keyword mapper of list-style-type.
     */
    public XMLListStyleTypeAccessor() {
        // The base class receives the mapper that the shared factory holds for list-style-type.
        super(CSSKeywordMapperFactory.getSingleton().getKeywordMapper(
                StylePropertyDetails.LIST_STYLE_TYPE));
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getListStyleType();
        // Stays null when the property is unset, so nothing is written.
        Element element = null;
        if (value != null) {
            element = new Element("list-style-type",
                    XMLAccessorHelper.NAMESPACE);
            // The visitor writes the value into the element just created, so creation must come
            // first.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        // The empty body is intended. The assignments in the condition carry the result, and a
        // keyword is only tried when inherit gives null.
        StyleValue value = null;
        // The first form that gives a value wins, in this order: inherit,
        // keyword.
        if ((value = makeInherit(element)) != null ||
                (value = makeKeyword(element)) != null) {
        }
        // No form matched. The property keeps its old value, because the setter is only reached
        // with a value.
        if (value == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[]{"listStyleType", element}));
        }
        properties.setListStyleType(value);
    }
}
