/*
 * Converts the rows value held in StyleProperties to and from an mcs-rows element in the
 * XMLAccessorHelper namespace. Writing returns null when the value is unset and otherwise lets the
 * value fill a new element. Reading accepts either an inherit value or an integer and stores
 * whichever is made first.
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
 * XML accessor for the Mariner rows style property.
 */
public class XMLMarinerRowsAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerRowsAccessor.class);

    /**
     * Create a new <code>XMLMarinerRowsAccessor</code>
     */
    public XMLMarinerRowsAccessor() {
    }


    // Javadoc inherited from super class
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerRows();
        Element element = null;
        if (value != null) {
            element = new Element("mcs-rows",
                    XMLAccessorHelper.NAMESPACE);
            // Visiting the inherited elementBuilder with the element lets the value's own type
            // choose how it is serialized.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // Javadoc inherited from super class
    public void readPropertyElement(StyleProperties properties,
                                    Element element)
            throws RepositoryException {
        StyleValue value = null;
        // The if body is empty and the assignments inside the condition set value; makeInteger is
        // skipped once makeInherit returns a value.
        if ((value = makeInherit(element)) != null ||
            (value = makeInteger(element)) != null) {
        }

        // When neither helper makes a value, the exception carries the property name marinerRows
        // and the offending element as message arguments, and setMarinerRows is never called.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format(
                            "invalid-attributes",
                            new Object[]{
                                "marinerRows",
                                element
                            }));
        } else {
            properties.setMarinerRows(value);
        }
    }
}
