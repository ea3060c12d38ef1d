/*
 * Converts the white-space style property between a StyleProperties object and a JDOM element in
 * the accessor namespace. On write, a white-space element is created only when the property is
 * set, and the inherited element builder visits the value to fill it. On read, only inherit and
 * keyword forms are tried, inherit first, and the first result that is not null is stored on the
 * prototype properties. Content matching neither form raises a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.WhiteSpaceKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * The accessor which provides access to the white-space
 * property element.
 */
public class XMLWhiteSpaceAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The localizer to used to get localized messages that may be reported
     * as exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(XMLWhiteSpaceAccessor.class);

    /**
     * Initialise.
     */
    public XMLWhiteSpaceAccessor() {
        // Supplies the shared white-space keyword mapper singleton to the superclass.
        super(WhiteSpaceKeywordMapper.getSingleton());
    }

    // Javadoc inherited.
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue whiteSpace = properties.getWhiteSpace();

        Element element = null;
        // A missing white-space value yields null, not an empty element.
        if (whiteSpace != null) {
            element = new Element("white-space",
                    XMLAccessorHelper.NAMESPACE);
            whiteSpace.visit(elementBuilder, element);
        }

        return element;
    }

    //Javadoc inherited.
    public void readPropertyElement(StyleProperties protoProperties,
                                    Element element)
            throws RepositoryException {
        StyleValue whiteSpace = null;
        // Short-circuiting means makeKeyword is attempted only after makeInherit returned null; no
        // length or percentage form is accepted.
        if ((whiteSpace = makeInherit(element)) != null ||
                (whiteSpace = makeKeyword(element)) != null) {
            // whiteSpace has been assigned.
        }

        if (whiteSpace == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"whiteSpace", element}));
        }

        // Reached only with a value that is not null, because the check above throws otherwise.
        protoProperties.setWhiteSpace(whiteSpace);
    }
}
