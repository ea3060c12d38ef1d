package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "XAxisAngle" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerChartXAxisAngleAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerChartXAxisAngleAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // A null return means the x-axis angle is unset.
        Element chartXAxisAngleElement;
        StyleValue marinerChartXAxisAngleValue =
                styleProperties.getMarinerChartXAxisAngle();
        if (marinerChartXAxisAngleValue != null) {
      //create the property element
      chartXAxisAngleElement = new Element("mcs-chart-x-axis-angle", XMLAccessorHelper
          .NAMESPACE);
      // The visitor writes the value's content into the element, whatever kind of value it is.
      marinerChartXAxisAngleValue.visit(elementBuilder, chartXAxisAngleElement);
        } else {
      // the angle is null
      chartXAxisAngleElement = null;
        }
        return chartXAxisAngleElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element propertyElement)
            throws RepositoryException {
        // Only inherit or an angle is accepted; inherit is tried first so it is never read as an
        // angle.
        StyleValue value = null;
  // Try to create each supported style value.
  if ((value = makeInherit(propertyElement)) != null ||
      (value = makeAngle(propertyElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Reached only when one factory produced a value.
      styleProperties.setMarinerChartXAxisAngle(value);
  } else {
      // Anything other than inherit or an angle fails here and nothing is set.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerChartXAxisAngle", propertyElement}));
  }
    }
}
