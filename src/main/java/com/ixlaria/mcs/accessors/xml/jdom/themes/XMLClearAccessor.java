/*
 * Converts the clear property between StyleProperties and a clear JDOM element in the accessor
 * namespace. The base class is set up with the clear keyword mapper. Writing emits an element only
 * for a set value, filled by the inherited element builder. Reading accepts just an inherit value
 * or a keyword and throws otherwise.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.ClearKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

public class XMLClearAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLClearAccessor.class);

    /**
     * Instantiates a clear accessor
     */
    public XMLClearAccessor() {
        // Hands the base class the shared clear keyword mapper singleton.
        super(ClearKeywordMapper.getSingleton());
    }
    
    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {

        StyleValue style = properties.getClear();
        // Left as null when clear is unset, so no element is produced.
        Element propertyElement = null;


        // if a value is set, build the element for it
        if (style != null) {
            propertyElement =
                new Element("clear",XMLAccessorHelper.NAMESPACE);
            style.visit(this.elementBuilder, propertyElement);
        }

        return propertyElement;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element styleElement) 
            throws RepositoryException {

        StyleValue style = null;

        // The assignments in the condition pick the first non-null parse: inherit first, then
        // keyword. The empty body is intentional.
        if (((style = makeInherit(styleElement)) != null) || 
            ((style = makeKeyword(styleElement)) != null)) {

        }

        if (style == null) {
            // Thrown before the setter, so an element with neither form leaves the properties
            // unchanged.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {"clear", 
                                  styleElement}));              
        }
        properties.setClear(style);
    }

}
