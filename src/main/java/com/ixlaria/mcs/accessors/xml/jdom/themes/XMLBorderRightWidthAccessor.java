/*
 * Converts the border-right-width style property between a StyleProperties object and a JDOM
 * element in the accessor namespace. Writing takes the stored value and, only if one is set, lets
 * the inherited element builder fill a new border-right-width element. Reading tries the inherit,
 * keyword and length parsers in that order and stores the first result back on the properties.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.BorderWidthUnitsKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

public class XMLBorderRightWidthAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderRightWidthAccessor.class);

    /**
     * Instantiates a border right width accessor
     */
    public XMLBorderRightWidthAccessor() {
        // Gives the base class the shared border-width keyword mapper singleton rather than a new
        // mapper.
        super(BorderWidthUnitsKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {

        StyleValue style = properties.getBorderRightWidth();
        // Stays null when the property is unset, so callers get null instead of an empty element
        // and must check for it.
        Element propertyElement = null;


        // if a value is set, build the element for it
        if (style != null) {
            propertyElement =
                new Element("border-right-width",XMLAccessorHelper.NAMESPACE);
            style.visit(this.elementBuilder, propertyElement);
        }

        return propertyElement;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element styleElement) 
            throws RepositoryException {

        StyleValue style = null;

        // The empty body is intended: the assignments inside the condition do the work, and
        // short-circuit evaluation stops at the first non-null result, so inherit wins over
        // keyword and keyword wins over length.
        if (((style = makeInherit(styleElement)) != null) || 
            ((style = makeKeyword(styleElement)) != null) || 
            ((style = makeLength(styleElement)) != null)) {

        }

        if (style == null) {

            // Reached only when all three parsers returned null; the throw comes before the
            // setter, so the properties keep their old value.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {"borderRightWidth", 
                                  styleElement}));              
        }
        properties.setBorderRightWidth(style);
    }


}
