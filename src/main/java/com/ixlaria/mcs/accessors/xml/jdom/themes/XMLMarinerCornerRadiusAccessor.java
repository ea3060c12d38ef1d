package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "cornerRadius" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerCornerRadiusAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerCornerRadiusAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // A null return means the corner radius is unset, so no element is written.
        Element cornerRadiusElement;
        StyleValue marinerCornerRadiusValue =
                styleProperties.getMarinerCornerRadius();
        if (marinerCornerRadiusValue != null) {
      //create the property element
      cornerRadiusElement = new Element("mcs-corner-radius",
          XMLAccessorHelper.NAMESPACE);
      // The visitor writes the length or inherit value into the element.
      marinerCornerRadiusValue.visit(elementBuilder, cornerRadiusElement);
        } else {
      // the cornerRadius is null
      cornerRadiusElement = null;
        }
        return cornerRadiusElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element cornerRadiusElement)
            throws RepositoryException {
        // Only inherit or a length is accepted, tried in that order; the first non-null result
        // wins.
        StyleValue value = null;
        // Try to create each supported style value.
        if ((value = makeInherit(cornerRadiusElement)) != null ||
                (value = makeLength(cornerRadiusElement)) != null) {
        }
        // If the value was not created then throw an exception.
        if (value != null) {
            // Reached only when one of the factories succeeded.
            styleProperties.setMarinerCornerRadius(value);
        } else {
            // Anything other than inherit or a length fails here, naming the property and the
            // element.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", new Object[] {
                "marinerCornerRadius", cornerRadiusElement}));
        }
    }
}
