package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "chartHeight" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerChartHeightAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerChartHeightAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // A null return means the chart height is unset, so no element is written.
        Element chartHeightElement;
        StyleValue marinerChartHeightValue =
                styleProperties.getMarinerChartHeight();
        if (marinerChartHeightValue != null) {
      //create the property element
      chartHeightElement = new Element("mcs-chart-height",
          XMLAccessorHelper.NAMESPACE);
      // The visitor decides how the value is written, so the element name does not depend on the
      // kind of value.
      marinerChartHeightValue.visit(elementBuilder,
          chartHeightElement);
        } else {
      // the chartHeight is null
      chartHeightElement = null;
        }
        return chartHeightElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element chartHeightElement)
            throws RepositoryException {
        // Only inherit or a percentage is accepted; inherit is tried first and the first non-null
        // result is kept.
        StyleValue value = null;
  // Try to create each supported style value.
  if ((value = makeInherit(chartHeightElement)) != null ||
      (value = makePercentage(chartHeightElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Reached only when a factory produced a value.
      styleProperties.setMarinerChartHeight(value);
  } else {
      // Any other content, for example a length, is rejected here and nothing is set.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerChartHeight", chartHeightElement}));
  }
    }
}
