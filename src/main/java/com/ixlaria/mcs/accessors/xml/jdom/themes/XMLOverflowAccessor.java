/*
 * Converts the overflow style property between StyleProperties and a JDOM element. Writing creates
 * an overflow element in the accessor namespace only when a value is set, and lets the inherited
 * elementBuilder visitor fill it. Reading tries the inherit factory and then the keyword factory
 * and stores the first value found. The localizer is built once, during class initialization, and
 * formats the error raised when neither factory succeeds.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.OverflowKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * A XMLOverflowAccessor.
 *
 * @mock.generate 
 */
public class XMLOverflowAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    // javadoc not required
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(loadClass(
            "com.ixlaria.mcs.accessors.xml.jdom.themes.XMLOverflowAccessor"));

    // javadoc not required
    public XMLOverflowAccessor() {
        // The padding accessors use the implicit no-argument superclass constructor, but this one
        // passes the overflow keyword mapper singleton to the superclass.
        super(OverflowKeywordMapper.getSingleton());
    }

     // javadoc inherited 
     public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getOverflow();
        Element element = null;
        if (value != null) {
            element = new Element("overflow", XMLAccessorHelper.NAMESPACE);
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
        // Inherit is tried before keyword, and the || stops at the first non-null result, so an
        // element both factories accept is read as inherit.
        if ((value = makeInherit(element)) != null
            || (value = makeKeyword(element)) != null) {
            // The first factory that yields a value wins.
        }
        if (value == null) {
            throw new RepositoryException(
                exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[] {
                        "overflow",
                        element
                    }));
        }
        properties.setOverflow(value);
    }

    /**
     * Load the specified class and return it.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An Error can escape the static initializer of exceptionLocalizer, where a checked
            // ClassNotFoundException cannot be thrown.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
