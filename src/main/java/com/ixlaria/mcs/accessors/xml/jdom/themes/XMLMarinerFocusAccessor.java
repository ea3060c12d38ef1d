package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerFocusKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "focus"
 * property in addition to reading/writing it to/from ThemeStyleProperties
 * instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerFocusAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerFocusAccessor.class);

    /**
     * Creates the accessor using the keyword mapper for this property.
     */
    public XMLMarinerFocusAccessor() {
        // The focus keyword mapper passed to the parent limits which keywords makeKeyword accepts.
        super(MarinerFocusKeywordMapper.getSingleton());
    }

    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // Starts as null so an unset focus returns null without an else branch.
        Element marinerFocusElement = null;
        StyleValue marinerFocusValue =
                styleProperties.getMarinerFocus();
        if (marinerFocusValue != null) {
            //create the property element
            marinerFocusElement =
                    new Element("mcs-focus", XMLAccessorHelper.NAMESPACE);
            // The visitor writes the keyword or inherit value into the element.
            marinerFocusValue.visit(elementBuilder,
                    marinerFocusElement);
        }
        return marinerFocusElement;
    }

    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
                                    Element propertyElement)
            throws RepositoryException {
        // Inherit is tried before keyword; an unrecognised keyword leaves the value null.
        StyleValue value = null;
        // Try to create each supported style value.
        if ((value = makeInherit(propertyElement)) != null ||
                (value = makeKeyword(propertyElement)) != null) {
        }
        // If the value was not created then throw an exception.
        if (value != null) {
            // Set only when a factory produced a value.
            styleProperties.setMarinerFocus(value);
        } else {
            // An element that matches neither factory fails here and the properties stay
            // unchanged.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[]{"marinerFocus",
                propertyElement}));
        }
    }
}
