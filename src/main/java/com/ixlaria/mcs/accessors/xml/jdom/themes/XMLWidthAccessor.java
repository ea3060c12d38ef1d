/*
 * Converts the width style property between a StyleProperties object and a JDOM element in the
 * accessor namespace. Writing produces a width element only when a width is set, filled by the
 * inherited element builder visiting the value. Reading tries, in order, inherit, keyword, length
 * and percentage forms and stores the first one that succeeds on the prototype properties. If none
 * succeeds, a RepositoryException is thrown and the width is left unset.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.WidthKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The accessor which provides access to the width
 * property element.
 */
public class XMLWidthAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The localizer to used to get localized messages that may be reported
     * as exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(XMLWidthAccessor.class);

    /**
     * Initialise.
     */
    public XMLWidthAccessor() {
        // Gives the superclass the shared width keyword mapper singleton.
        super(WidthKeywordMapper.getSingleton());
    }

    // Javadoc inherited.
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue width = properties.getWidth();

        Element element = null;
        // When no width is set, null is returned rather than an element.
        if (width != null) {
            element = new Element("width", XMLAccessorHelper.NAMESPACE);
            width.visit(elementBuilder, element);
        }

        return element;
    }

    // Javadoc inherited.
    public void readPropertyElement(StyleProperties protoProperties,
                                    Element element)
            throws RepositoryException {
        StyleValue width = null;
        // Each alternative runs only if all earlier ones returned null, so inherit wins over
        // keyword, keyword over length, and length over percentage.
        if ((width = makeInherit(element)) != null ||
                (width = makeKeyword(element)) != null ||
                (width = makeLength(element)) != null ||
                (width = makePercentage(element)) != null) {
            // width has been assigned.
        }

        if (width == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"width", element}));
        }

        // Reached only with a value that is not null, because the check above throws otherwise.
        protoProperties.setWidth(width);
    }
}
