/*
 * Converts the right padding between StyleProperties and a JDOM element named padding-right. A set
 * value is written as a new element in the accessor namespace, filled by the inherited
 * elementBuilder visitor, and an unset value gives null. Reading tries the inherit, length and
 * percentage factories in turn and stores the first result. If all three fail, the error message
 * names the property paddingRight rather than the element's hyphenated name.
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
 * A XMLPaddingRightAccessor.
 *
 * @mock.generate 
 */
public class XMLPaddingRightAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    // javadoc not required
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(loadClass(
            "com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingRightAccessor"));

     // javadoc inherited 
     public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getPaddingRight();
        Element element = null;
        if (value != null) {
            element = new Element("padding-right", XMLAccessorHelper.NAMESPACE);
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
        // Order matters because the first non-null factory result wins. Moving makePercentage
        // ahead of makeLength would change which value is stored for an element that both could
        // read.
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
                        "paddingRight",
                        element
                    }));
        }
        properties.setPaddingRight(value);
    }

    /**
     * Load the specified class and return it.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The Error propagates out of the static field initializer and leaves the class
            // unusable, rather than leaving exceptionLocalizer null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
