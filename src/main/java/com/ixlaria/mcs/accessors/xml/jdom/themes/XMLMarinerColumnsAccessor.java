package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for persisting the "columns" property in
 * addition to reading/writing it to/from ThemeStyleProperties instances.
 *
 * @see XMLPropertyConstants
 * @see XMLPropertyAccessor
 */
public class XMLMarinerColumnsAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
      LocalizationFactory.createExceptionLocalizer(
      XMLMarinerColumnsAccessor.class);
    
    // Implement abstract method from parent class.
    public Element writePropertyElement(StyleProperties styleProperties) {
        // A null return means the columns property is unset, so no element is written.
        Element marinerColumnsElement;
        StyleValue marinerColumnsValue = styleProperties.getMarinerColumns();
        if (marinerColumnsValue != null) {
      //create the property element
      marinerColumnsElement = new Element("mcs-columns",
          XMLAccessorHelper.NAMESPACE);
      // The visitor writes the value into the element according to its type.
      marinerColumnsValue.visit(elementBuilder,
          marinerColumnsElement);
        } else {
      // the marinerColumns is null
      marinerColumnsElement = null;
        }
        return marinerColumnsElement;
    }
    
    // Implement abstract method from parent class.
    public void readPropertyElement(StyleProperties styleProperties,
            Element marinerColumnsElement)
            throws RepositoryException {
        // Only inherit or an integer is accepted; inherit is checked first.
        StyleValue value = null;
  // Try to create each supported style value.
  if ((value = makeInherit(marinerColumnsElement)) != null ||
      (value = makeInteger(marinerColumnsElement)) != null) {
  }
  // If the value was not created then throw an exception.
  if (value != null) {
      // Set only when a factory produced a value.
      styleProperties.setMarinerColumns(value);
  } else {
      // Non-integer content such as a length or a percentage is rejected here, and the properties
      // are left unchanged.
      throw new RepositoryException(exceptionLocalizer.format(
      "invalid-attributes", new Object[] {"marinerColumns", marinerColumnsElement}));
  }
    }
}
