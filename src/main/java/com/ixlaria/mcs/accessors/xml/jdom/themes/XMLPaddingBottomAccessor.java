/*
 * Converts the bottom padding between StyleProperties and a JDOM element named padding-bottom.
 * Writing returns null when no value is set; otherwise it returns a new element filled by the
 * inherited elementBuilder visitor. Reading accepts inherit, a length or a percentage, in that
 * order, and stores the first match. If none matches, it throws a RepositoryException carrying the
 * camelCase name paddingBottom and the element, and never reaches the setter.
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
 * A XMLPaddingBottomAccessor.
 *
 * @mock.generate 
 */
public class XMLPaddingBottomAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    // javadoc not required
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(loadClass(
            "com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingBottomAccessor"));

     // javadoc inherited 
     public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getPaddingBottom();
        Element element = null;
        if (value != null) {
            element = new Element("padding-bottom", XMLAccessorHelper.NAMESPACE);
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
        // The || chain short-circuits, so makePercentage runs only after makeLength returns null.
        // An element read as a length never reaches the percentage factory.
        if ((value = makeInherit(element)) != null
            || (value = makeLength(element)) != null
            || (value = makePercentage(element)) != null) {
            // The first factory that yields a value wins.
        }
        if (value == null) {
            throw new RepositoryException(
                exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[] {
                        "paddingBottom",
                        element
                    }));
        }
        properties.setPaddingBottom(value);
    }

    /**
     * Load the specified class and return it.
     */
    private static Class loadClass(String className) {
        try {
            // This runs inside the static initializer, where a checked exception cannot be thrown,
            // so a missing class is rethrown as NoClassDefFoundError.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
