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
 * Reads and writes the mcs-menu-link-style property as an element of the same
 * name in the accessor namespace.
 */
public class XMLMarinerMenuLinkStyleAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Shared by all instances and used only to format the read error thrown below.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuLinkStyleAccessor.class);

    /**
     * Creates the accessor with the keyword mapper of mcs-menu-link-style.
     */
    public XMLMarinerMenuLinkStyleAccessor() {
        // The mapper is fetched from the shared factory, keyed by this property's details
        // constant.
        super(CSSKeywordMapperFactory.getSingleton().getKeywordMapper(
                StylePropertyDetails.MCS_MENU_LINK_STYLE));
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerMenuLinkStyle();
        // Stays null when the property is unset, so nothing is written.
        Element element = null;
        if (value != null) {
            element = new Element("mcs-menu-link-style",
                    XMLAccessorHelper.NAMESPACE);
            // The value decides how it is written into the element, so no branch per value type is
            // needed here.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        // The assignments in the condition below set this, so the if body is empty.
        StyleValue value = null;
        // The first form that gives a value wins, in this order: inherit,
        // keyword.
        if ((value = makeInherit(element)) != null ||
                (value = makeKeyword(element)) != null) {
        }
        // An element that is neither inherit nor a keyword fails, and the property is left as it
        // was.
        if (value == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[]{"marinerMenuLinkStyle", element}));
        }
        // Reached only with a non-null value, so a read never clears the property.
        properties.setMarinerMenuLinkStyle(value);
    }
}
