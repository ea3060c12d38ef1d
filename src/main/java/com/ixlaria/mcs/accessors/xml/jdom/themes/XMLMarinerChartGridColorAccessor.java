package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "gridColor" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerChartGridColorAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerChartGridColorAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // A null return means the property is unset, so no element is written for it.
        Element marinerChartGridColorElement;
        // A null value here means the theme leaves the grid color unset.
        StyleValue marinerchartgridcolorValue =
                styleProperties.getMarinerChartGridColor();
        if (marinerchartgridcolorValue != null) {
      //create the property element
      marinerChartGridColorElement = new Element("mcs-chart-grid-color",
          XMLAccessorHelper.NAMESPACE);
      // The shared elementBuilder visitor fills the element from the value's own type, so the
      // element name stays fixed whatever kind of value is stored.
      marinerchartgridcolorValue.visit(elementBuilder,
          marinerChartGridColorElement);
        } else {
      // the color is null
      marinerChartGridColorElement = null;
        }
        return marinerChartGridColorElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element propertyElement)
            throws RepositoryException {
        // Inherit is tried before color, so an inherit element is never read as a color; the first
        // factory returning non-null wins.
        StyleValue value = null;
  // Try to create each supported style value.
  if (
      (value = makeInherit(propertyElement)) != null ||
      (value = makeColor(propertyElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Reached only when one of the two factories built a value.
      styleProperties.setMarinerChartGridColor(value);
  } else {
      // The error names the property and the offending element; the style properties are left
      // unchanged.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerChartGridColor", propertyElement}));
  }
    }
}
