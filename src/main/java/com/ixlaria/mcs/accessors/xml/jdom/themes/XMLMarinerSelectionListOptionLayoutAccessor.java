/*
 * Converts the selection list option layout value in StyleProperties to and from an
 * mcs-selection-list-option-layout element in the XMLAccessorHelper namespace. The keyword mapper
 * handed to the superclass at construction is the only state the accessor adds. Writing turns a
 * stored value into a new element. Reading accepts either an inherit value or a keyword and stores
 * it, or throws a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerSelectionListOptionLayoutKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * XML accessor for the Mariner selection list option layout style property.
 */
public class XMLMarinerSelectionListOptionLayoutAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerSelectionListOptionLayoutAccessor.class);

    /**
     * Create a new <code>XMLMarinerSelectionListOptionLayoutAccessor</code>
     */
    public XMLMarinerSelectionListOptionLayoutAccessor() {
        // Passes this property's keyword mapper, obtained from getSingleton, to the superclass
        // constructor.
        super(MarinerSelectionListOptionLayoutKeywordMapper.getSingleton());
    }


    // Javadoc inherited from super class
    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getMarinerSelectionListOptionLayout();
        Element element = null;
        // A null value means the property is unset, and the method then returns null instead of an
        // element.
        if (value != null) {
            element = new Element("mcs-selection-list-option-layout",
                    XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, element);
        }
        return element;
    }

    // Javadoc inherited from super class
    public void readPropertyElement(StyleProperties properties,
                                    Element element)
            throws RepositoryException {
        StyleValue value = null;
        // makeKeyword is reached only when makeInherit returns null, because || stops at the first
        // non-null assignment; the empty body leaves the decision to the null check below.
        if ((value = makeInherit(element)) != null ||
            (value = makeKeyword(element)) != null) {
        }

        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format(
                            "invalid-attributes",
                            new Object[]{
                                "marinerSelectionListOptionLayout",
                                element
                            }));
        } else {
            properties.setMarinerSelectionListOptionLayout(value);
        }
    }
}
