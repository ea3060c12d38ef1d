/*
 * Converts the vertical-align style property between a StyleProperties object and a JDOM element
 * in the accessor namespace. Writing builds a vertical-align element only when the property is
 * set, and the inherited element builder fills that element from the value. Reading tries inherit,
 * keyword, length and percentage parses in that order and stores the first result that is not null
 * on the prototype properties. An element that none of them accepts raises a RepositoryException
 * before any setter is called.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.VerticalAlignKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The accessor which provides access to the vertical-align
 * property element.
 */
public class XMLVerticalAlignAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The localizer to used to get localized messages that may be reported
     * as exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(XMLVerticalAlignAccessor.class);

    /**
     * Initialise.
     */
    public XMLVerticalAlignAccessor() {
        // Passes the shared vertical-align keyword mapper singleton to the superclass constructor.
        super(VerticalAlignKeywordMapper.getSingleton());
    }

    // Javadoc inherited.
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue verticalAlign = properties.getVerticalAlign();

        Element element = null;
        // An unset property gives null rather than an empty element, so callers must check the
        // result before adding it to a parent.
        if (verticalAlign != null) {
            element = new Element("vertical-align",
                    XMLAccessorHelper.NAMESPACE);
            verticalAlign.visit(elementBuilder, element);
        }

        return element;
    }

    // Javadoc inherited.
    public void readPropertyElement(StyleProperties protoProperties,
                                    Element element)
            throws RepositoryException {

        StyleValue verticalAlign = null;
        // The || short-circuits, so each later parse runs only when every earlier one returned
        // null; the empty body is there only for those assignments.
        if ((verticalAlign = makeInherit(element)) != null ||
                (verticalAlign = makeKeyword(element)) != null ||
                (verticalAlign = makeLength(element)) != null ||
                (verticalAlign = makePercentage(element)) != null) {
            // verticalAlign has been assigned.
        }

        if (verticalAlign == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"verticalAlign", element}));
        }

        // Reached only with a value that is not null, because the check above throws otherwise.
        protoProperties.setVerticalAlign(verticalAlign);
    }
}
