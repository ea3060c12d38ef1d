/*
 * Converts the visibility style property between a StyleProperties object and a JDOM element in
 * the accessor namespace. Writing creates a visibility element only when the property has a value
 * and lets the inherited element builder fill it. Reading accepts only an inherit or a keyword
 * form, trying inherit first, and stores the result on the prototype properties. Any other content
 * raises a RepositoryException, and the properties are not changed.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.VisibilityKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The accessor which provides access to the visibility
 * property element.
 */
public class XMLVisibilityAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The localizer to used to get localized messages that may be reported
     * as exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(XMLVisibilityAccessor.class);

    /**
     * Initialise.
     */
    public XMLVisibilityAccessor() {
        // Hands the shared visibility keyword mapper singleton to the superclass.
        super(VisibilityKeywordMapper.getSingleton());
    }

    // Javadoc inherited.
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue visibility = properties.getVisibility();

        Element element = null;
        // With no visibility set, the method returns null instead of an element.
        if (visibility != null) {
            element = new Element("visibility",
                    XMLAccessorHelper.NAMESPACE);
            visibility.visit(elementBuilder, element);
        }

        return element;
    }

    // Javadoc inherited.
    public void readPropertyElement(StyleProperties protoProperties,
                                    Element element)
            throws RepositoryException {
        StyleValue visibility = null;

        // Length and percentage forms are not tried, so such content falls through to the
        // exception below; makeKeyword runs only when makeInherit returned null.
        if ((visibility = makeInherit(element)) != null ||
                (visibility = makeKeyword(element)) != null) {
            // visibility has been assigned.
        }

        if (visibility == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"visibility", element}));
        }

        // Reached only with a value that is not null, because the check above throws otherwise.
        protoProperties.setVisibility(visibility);
    }
}
