/*
 * Converts the left padding between StyleProperties and a JDOM element named padding-left. Writing
 * builds the element only for a set value and fills it through the inherited elementBuilder
 * visitor. Reading tries inherit, then length, then percentage, keeps the first non-null result
 * and stores it with setPaddingLeft. A static localizer formats the error raised when no factory
 * matches.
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
 * A XMLPaddingLeftAccessor.
 *
 * @mock.generate 
 */
public class XMLPaddingLeftAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    // javadoc not required
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(loadClass(
            "com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingLeftAccessor"));

     // javadoc inherited 
     public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getPaddingLeft();
        Element element = null;
        // When the property is unset, callers get null rather than an empty padding-left element.
        if (value != null) {
            element = new Element("padding-left", XMLAccessorHelper.NAMESPACE);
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
        // Reaching here means inherit, length and percentage all returned null. The setter below
        // is then skipped, so any earlier left padding stays in place.
        if (value == null) {
            throw new RepositoryException(
                exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[] {
                        "paddingLeft",
                        element
                    }));
        }
        properties.setPaddingLeft(value);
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
