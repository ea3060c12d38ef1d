/*
 * Reads and writes the border-top-style property as a border-top-style JDOM element in the
 * accessor namespace. The constructor hands the base class the border-style keyword mapper.
 * Writing lets the inherited element builder fill the element when a value exists. Reading accepts
 * only an inherit value or a keyword, with no length or other fallback, and throws otherwise.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.BorderStyleUnitsKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

public class XMLBorderTopStyleAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderTopStyleAccessor.class);

    /**
     * Instantiates a border top style accessor
     */
    public XMLBorderTopStyleAccessor() {
        // Passes the shared singleton, so every instance of this accessor gives the base class the
        // same mapper object.
        super(BorderStyleUnitsKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {

        StyleValue style = properties.getBorderTopStyle();
        // Null is the result when the property is unset; no element is created in that case.
        Element propertyElement = null;


        // if a value is set, build the element for it
        if (style != null) {
            propertyElement =
                new Element("border-top-style",XMLAccessorHelper.NAMESPACE);
            style.visit(this.elementBuilder, propertyElement);
        }

        return propertyElement;
    }


    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element styleElement) 
            throws RepositoryException {

        // Remains null if both parsers decline, which leads to the exception below.
        StyleValue style = null;

        // Order matters: when makeInherit returns a value, makeKeyword is never called; the empty
        // block is intended because the assignments do the work.
        if (((style = makeInherit(styleElement)) != null) || 
            ((style = makeKeyword(styleElement)) != null)) {

        }
        
        if (style == null) {
            // Thrown before the setter, so a failed read leaves the properties untouched; the
            // message carries the property name and the offending element.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {"borderTopStyle", 
                                  styleElement}));              
        }

        properties.setBorderTopStyle(style);
    }




}
