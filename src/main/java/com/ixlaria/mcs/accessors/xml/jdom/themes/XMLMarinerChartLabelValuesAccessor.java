package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerChartLabelValuesKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "labelValues" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerChartLabelValuesAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerChartLabelValuesAccessor.class);
    
    /** 
     * Creates the accessor using the keyword mapper for this property.
     */
    public XMLMarinerChartLabelValuesAccessor() {
        // The keyword mapper passed to the parent decides which keywords makeKeyword accepts for
        // this property.
        super(MarinerChartLabelValuesKeywordMapper.getSingleton());
    }
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // Starts as null so an unset property returns null without an else branch.
        Element marinerChartLabelValuesElement = null;
        StyleValue marinerChartLabelValuesValue =
                styleProperties.getMarinerChartLabelValues();
        if (marinerChartLabelValuesValue != null) {
      //create the property element
      marinerChartLabelValuesElement =
          new Element("mcs-chart-label-values", XMLAccessorHelper.NAMESPACE);
      // The value writes itself through the shared visitor, so keyword and inherit values both
      // land in the same element.
      marinerChartLabelValuesValue.visit(elementBuilder,
          marinerChartLabelValuesElement);
        }
        return marinerChartLabelValuesElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element propertyElement)
            throws RepositoryException {
        // Inherit is tried before keyword; an element that matches neither factory causes the
        // exception below.
        StyleValue value = null;
  // Try to create each supported style value.
  if ((value = makeInherit(propertyElement)) != null ||
      (value = makeKeyword(propertyElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Only values built by one of the factories reach the setter.
      styleProperties.setMarinerChartLabelValues(value);
  } else {
      // Keywords the mapper does not know end up here, and the properties stay unchanged.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerChartLabelValues", propertyElement}));
  }
    }
}
