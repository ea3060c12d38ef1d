/*
 * Handles the bottom position property, turning a StyleProperties value into a bottom JDOM element
 * and back. The constructor gives the base class the position-edge keyword mapper. Writing builds
 * an element only when a value is set. Reading accepts, in order of preference, an inherit value,
 * a keyword, a length or a percentage, and throws a RepositoryException when none apply.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.PositionEdgeKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

public class XMLBottomAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBottomAccessor.class);

    /**
     * Instantiates a bottom accessor
     */
    public XMLBottomAccessor() {
        // Supplies the shared position-edge keyword mapper singleton to the base class.
        super(PositionEdgeKeywordMapper.getSingleton());
    }
    
    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {

        StyleValue style = properties.getBottom();
        // Stays null for an unset property, so the caller receives null rather than an empty
        // element.
        Element propertyElement = null;


        // if a value is set, build the element for it
        if (style != null) {
            propertyElement =
                new Element("bottom",XMLAccessorHelper.NAMESPACE);
            style.visit(this.elementBuilder, propertyElement);
        }

        return propertyElement;
    }


    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element styleElement) 
            throws RepositoryException {

        StyleValue style = null;

        // Parsers run left to right and stop at the first non-null result: if makeLength returns a
        // value, makePercentage is never called. The empty body is intended, since the assignments
        // do the work.
        if (((style = makeInherit(styleElement)) != null) || 
            ((style = makeKeyword(styleElement)) != null) || 
            ((style = makeLength(styleElement)) != null) || 
            ((style = makePercentage(styleElement)) != null)) {

        }

        if (style == null) {
            // Only reached when all four parsers return null; the properties are not modified.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {"bottom", 
                                  styleElement}));              
        }

        properties.setBottom(style);
    }

}
