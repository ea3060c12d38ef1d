/*
 * Converts the top padding between StyleProperties and a JDOM element named padding-top. Writing
 * skips unset values and returns null; otherwise the inherited elementBuilder visitor writes the
 * value into a fresh element. Reading tries inherit, then length, then percentage, and stores the
 * first value produced. A RepositoryException is thrown when none of them produces a value, before
 * the properties are changed.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * A XMLPaddingTopAccessor.
 *
 * @mock.generate 
 */
public class XMLPaddingTopAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    // javadoc not required
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(loadClass(
            "com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingTopAccessor"));

     // javadoc inherited 
     public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getPaddingTop();
        Element element = null;
        if (value != null) {
            element = new Element("padding-top", XMLAccessorHelper.NAMESPACE);
            // The visitor receives the new element as its argument, so the element returned below
            // already holds the value's content.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // javadoc inherited 
    public void readPropertyElement(
            StyleProperties properties,
            Element element)
            throws RepositoryException {
        StyleValue value = null;
        if ((value = makeInherit(element)) != null
            || (value = makeLength(element)) != null
            || (value = makePercentage(element)) != null) {
            // The first factory that yields a value wins.
        }
        // The exception passes paddingTop and the offending element to the invalid-attributes
        // message. No fallback value is stored.
        if (value == null) {
            throw new RepositoryException(
                exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[] {
                        "paddingTop",
                        element
                    }));
        }
        properties.setPaddingTop(value);
    }

    /**
     * Load the specified class and return it.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
