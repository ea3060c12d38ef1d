/*
 * Converts the border-top-color style property between StyleProperties and a border-top-color JDOM
 * element. Writing emits an element only when a colour is set. Reading accepts an inherit value
 * first and otherwise a colour, and fails with a RepositoryException if neither parser returns a
 * value.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

public class XMLBorderTopColorAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderTopColorAccessor.class);

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {
        
        StyleValue style = properties.getBorderTopColor();
        // Returned unchanged as null when no colour is set, so no empty element is produced.
        Element propertyElement = null;
        
        // if a value is set, build the element for it
        if (style != null) {
            propertyElement =
                new Element("border-top-color",XMLAccessorHelper.NAMESPACE);
            style.visit(this.elementBuilder, propertyElement);
        }

        return propertyElement;
    }


    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element styleElement) 
            throws RepositoryException {
        
        StyleValue style = null;

        // Empty body by design: the assignments in the condition keep the first non-null parse, so
        // makeColor runs only when makeInherit yields null.
        if (((style = makeInherit(styleElement)) != null) || 
            ((style = makeColor(styleElement)) != null)) {
        }
        
        if (style == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {"borderTopColor", 
                                  styleElement}));              
        }
        // Reached only with a non-null value, so this path never clears the property.
        properties.setBorderTopColor(style);
    }
}
