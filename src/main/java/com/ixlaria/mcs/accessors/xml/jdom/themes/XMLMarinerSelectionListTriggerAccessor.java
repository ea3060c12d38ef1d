/*
 * Converts the selection list trigger value in StyleProperties to and from an
 * mcs-selection-list-trigger element in the XMLAccessorHelper namespace. Reading accepts an
 * inherit value or, failing that, a keyword; otherwise it throws a RepositoryException without
 * touching the properties. Writing emits an element only when a value is set.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerSelectionListTriggerKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * XML accessor for the Mariner selection list trigger style property.
 */
public class XMLMarinerSelectionListTriggerAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerSelectionListTriggerAccessor.class);

    /**
     * Create a new <code>XMLMarinerSelectionListTriggerAccessor</code>
     */
    public XMLMarinerSelectionListTriggerAccessor() {
        // Passes the trigger keyword mapper singleton up to the superclass constructor.
        super(MarinerSelectionListTriggerKeywordMapper.getSingleton());
    }


    // Javadoc inherited from super class
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerSelectionListTrigger();
        Element element = null;
        if (value != null) {
            element = new Element("mcs-selection-list-trigger",
                    XMLAccessorHelper.NAMESPACE);
            // The stored value visits the inherited elementBuilder, writing itself into the fresh
            // element.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // Javadoc inherited from super class
    public void readPropertyElement(StyleProperties properties,
                                    Element element)
            throws RepositoryException {
        StyleValue value = null;
        // Both helpers assign value inside the condition, and with the empty body only the
        // following null check matters; makeKeyword is not called when makeInherit succeeds.
        if ((value = makeInherit(element)) != null ||
            (value = makeKeyword(element)) != null) {
        }

        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format(
                            "invalid-attributes",
                            new Object[]{
                                "marinerSelectionListTrigger",
                                element
                            }));
        } else {
            // Only reached with a non-null value, so the setter never receives null from this
            // method.
            properties.setMarinerSelectionListTrigger(value);
        }
    }
}
