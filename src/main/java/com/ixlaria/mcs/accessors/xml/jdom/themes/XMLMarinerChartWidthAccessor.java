package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "chartWidth" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerChartWidthAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerChartWidthAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // Null is returned when the width is unset, so no element is written.
        Element chartWidthElement;
        StyleValue marinerChartWidthValue =
                styleProperties.getMarinerChartWidth();
        if (marinerChartWidthValue != null) {
      // create the property element
      chartWidthElement = new Element("mcs-chart-width", XMLAccessorHelper.NAMESPACE);
      // The visitor fills the element according to the value's type.
      marinerChartWidthValue.visit(elementBuilder, chartWidthElement);
        } else {
      // the chartWidth is null
      chartWidthElement = null;
        }
        return chartWidthElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element chartWidthElement)
            throws RepositoryException {
        //get value
        StyleValue value = null;
  // Try to create each supported style value.
  if ((value = makeInherit(chartWidthElement)) != null ||
      (value = makePercentage(chartWidthElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Set only once a factory has succeeded.
      styleProperties.setMarinerChartWidth(value);
  } else {
      // Any other kind of value is rejected here without changing the properties.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerChartWidth", chartWidthElement}));
  }
    }
}
