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
 * Reads and writes the line-height property as an element of the same name in
 * the accessor namespace.
 */
public class XMLLineHeightAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Error messages of this class are formatted through this localizer.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLLineHeightAccessor.class);

    /**
     * Creates the accessor with the keyword mapper of line-height.
     */
    public XMLLineHeightAccessor() {
        // Line-height is given the word-spacing keyword mapper.
        super(WordSpacingKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getLineHeight();
        // Stays null when the property is unset, so nothing is written.
        Element element = null;
        if (value != null) {
            element = new Element("line-height", XMLAccessorHelper.NAMESPACE);
            // The visitor fills in the element, which must already exist.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        // The empty body is intended. || stops at the first non-null form. A length is tried
        // before a plain number, and a number before a percentage.
        StyleValue value = null;
        // The first form that gives a value wins, in this order: inherit,
        // keyword, length, number, percentage.
        if ((value = makeInherit(element)) != null ||
                (value = makeKeyword(element)) != null ||
                (value = makeLength(element)) != null ||
                (value = makeNumber(element)) != null ||
                (value = makePercentage(element)) != null) {
        }
        // No form matched. The property is not changed, because the setter only runs with a value.
        if (value == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[]{"lineHeight", element}));
        }
        properties.setLineHeight(value);
    }
}
