/*
 * Converts the paragraph gap value held in StyleProperties to and from an mcs-paragraph-gap
 * element in the XMLAccessorHelper namespace. Writing builds a new element from the stored value.
 * Reading parses the element back into a value and stores it, and throws a RepositoryException
 * with a localized invalid-attributes message when no value can be made.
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
 * XML accessor for the Mariner paragraph gap style property.
 */
public class XMLMarinerParagraphGapAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerParagraphGapAccessor.class);

    /**
     * Create a new <code>XMLMarinerParagraphGapAccessor</code>
     */
    public XMLMarinerParagraphGapAccessor() {
    }


    // Javadoc inherited from super class
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerParagraphGap();
        Element element = null;
        if (value != null) {
            element = new Element("mcs-paragraph-gap",
                    XMLAccessorHelper.NAMESPACE);
            // The value visits the inherited elementBuilder with the new element, so the kind of
            // value decides what gets written into it.
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // Javadoc inherited from super class
    public void readPropertyElement(StyleProperties properties,
                                    Element element)
            throws RepositoryException {
        StyleValue value = null;
        // All the work is in the condition: || short-circuits, so makeLength runs only when
        // makeInherit returns null, and the first non-null result stays in value.
        if ((value = makeInherit(element)) != null ||
            (value = makeLength(element)) != null) {
        }

        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format(
                            "invalid-attributes",
                            new Object[]{
                                "marinerParagraphGap",
                                element
                            }));
        } else {
            // Reached only after a value was made, so a rejected element leaves the properties
            // untouched.
            properties.setMarinerParagraphGap(value);
        }
    }
}
