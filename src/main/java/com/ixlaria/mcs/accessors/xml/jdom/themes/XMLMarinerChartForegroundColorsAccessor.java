package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Reads and writes the mcs-chart-foreground-colors property: inherit, or a
 * list of colours written as item children.
 */
public class XMLMarinerChartForegroundColorsAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Shared by all instances. It formats the messages this accessor throws.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerChartForegroundColorsAccessor.class);

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties)
            throws RepositoryException {
        StyleValue value = properties.getMarinerChartForegroundColors();
        // Stays null when the property is unset, so nothing is written.
        Element element = null;
        if (value != null) {
            element = new Element("mcs-chart-foreground-colors",
                    XMLAccessorHelper.NAMESPACE);
            // Visit runs for every value type. For a list, the item children are added after
            // whatever it wrote.
            value.visit(elementBuilder, element);
            // Value type 8 is a list: each colour becomes an item child, in order.
            if (value.getValueType() == 8) {
                Iterator colors = ((StyleList) value).getList().iterator();
                while (colors.hasNext()) {
                    StyleValue color = (StyleValue) colors.next();
                    // Value type 2 is a colour; anything else is refused.
                    if (color == null || color.getValueType() != 2) {
                        throw new RepositoryException(exceptionLocalizer.format(
                                "style-value-illegal-type",
                                "marinerChartForegroundColors"));
                    }
                    Element item = new Element("item",
                            XMLAccessorHelper.NAMESPACE);
                    color.visit(elementBuilder, item);
                    element.addContent(item);
                }
            }
        }
        return element;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        // Inherit is checked first. Only when it is absent are the children read as colours.
        StyleValue value = makeInherit(element);
        if (value == null) {
            // The priority of the element is the priority of the whole list.
            List colors = new ArrayList();
            // JDOM's getChildren gives every child element whatever its name, so each must parse
            // as a colour. A single failure fails the whole read.
            Iterator items = element.getChildren().iterator();
            while (items.hasNext()) {
                StyleValue color = makeColor((Element) items.next());
                if (color == null) {
                    throw new RepositoryException(exceptionLocalizer.format(
                            "invalid-attributes", new Object[]{
                                "marinerChartForegroundColors", element}));
                }
                colors.add(color);
            }
            // Three item children give a three-colour list in document order, all at the parent's
            // priority. No children give an empty list.
            value = StyleValueFactory.getList(colors, getPriority(element));
        }
        properties.setMarinerChartForegroundColors(value);
    }
}
