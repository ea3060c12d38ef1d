/*
 * Converts the content property between StyleProperties and a content JDOM element in the accessor
 * namespace. The constructor gives the base class the content keyword mapper. Writing creates an
 * element only when content is set and lets the inherited element builder fill it. Reading tries
 * inherit, then keyword, then a string value, and throws a RepositoryException when none of them
 * returns a value.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.ContentKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

public class XMLContentAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLContentAccessor.class);

    /**
     * Instantiates a content accessor
     */
    public XMLContentAccessor() {
        // Passes the shared content keyword mapper singleton to the base class.
        super(ContentKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) {

        StyleValue style = properties.getContent();
        // Remains null for unset content, so callers get null rather than an empty element.
        Element propertyElement = null;


        // if a value is set, build the element for it
        if (style != null) {
            propertyElement =
                new Element("content",XMLAccessorHelper.NAMESPACE);
            style.visit(this.elementBuilder, propertyElement);
        }

        return propertyElement;
    }


    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element styleElement) 
            throws RepositoryException {

        StyleValue style = null;

        // The first non-null parse wins: a string is read only when neither inherit nor keyword
        // matched. The body is empty on purpose because the assignments do the work.
        if (((style = makeInherit(styleElement)) != null) || 
            ((style = makeKeyword(styleElement)) != null) || 
            ((style = makeString(styleElement)) != null)) {

        }

        if (style == null) {

            // Reached only after all three parsers returned null; the setter is never called, so
            // existing content stays.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {"content", 
                                  styleElement}));              
        }

        properties.setContent(style);
    }

}
