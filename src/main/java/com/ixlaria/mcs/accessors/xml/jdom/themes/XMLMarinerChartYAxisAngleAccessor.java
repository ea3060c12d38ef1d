package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "YAxisAngle" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerChartYAxisAngleAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerChartYAxisAngleAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // A null return means the y-axis angle is unset; this mirrors the x-axis accessor.
        Element chartYAxisAngleElement;
        StyleValue marinerChartYAxisAngleValue =
                styleProperties.getMarinerChartYAxisAngle();
        if (marinerChartYAxisAngleValue != null) {
      //create the property element
      chartYAxisAngleElement = new Element("mcs-chart-y-axis-angle", XMLAccessorHelper
          .NAMESPACE);
      // The visitor writes the value's content into the element.
      marinerChartYAxisAngleValue.visit(elementBuilder, chartYAxisAngleElement);
        } else {
      // the angle is null
      chartYAxisAngleElement = null;
        }
        return chartYAxisAngleElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element propertyElement)
            throws RepositoryException {
        // Accepts inherit or an angle, tried in that order; the first non-null result is used.
        StyleValue value = null;
  // Try to create each supported style value.
  if ((value = makeInherit(propertyElement)) != null ||
      (value = makeAngle(propertyElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Reached only when one factory produced a value.
      styleProperties.setMarinerChartYAxisAngle(value);
  } else {
      // Any other content is rejected here with the property name and element in the message.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerChartYAxisAngle", propertyElement}));
  }
    }
}
