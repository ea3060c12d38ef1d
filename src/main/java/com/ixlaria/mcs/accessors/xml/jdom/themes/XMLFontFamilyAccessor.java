package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.FontFamilyKeywordMapper;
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
 * This class is responsible for writing and reading XML elements
 * that represent a font-family property.
 */
public class XMLFontFamilyAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Cached class object of this class, loaded lazily.
     */
    static Class fontFamilyAccessorClass;

    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(fontFamilyAccessorClass==null?(fontFamilyAccessorClass=loadClass("com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontFamilyAccessor")):fontFamilyAccessorClass);

    /**
     * Construct an instance of this class
     */
    public XMLFontFamilyAccessor() {
        // set the keyword mapper
        super(FontFamilyKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties props)
        throws RepositoryException {

        // Returns null when no font family is set.
        Element result = null;
        StyleValue value = props.getFontFamily();
        if (value != null) {
            result = new Element("font-family",
                                 XMLAccessorHelper.NAMESPACE);
            // The visit writes the value itself. If the value is a list, each family is then added
            // as an item child, in list order.
            value.visit(getElementBuilder(), result);
            // process the specific elements for the list of fonts
            // (value type 8 is a StyleList)
            if (value.getValueType() == 8) {
                List list = ((StyleList) value).getList();
                // A null list gives the element with no item children.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        StyleValue item_value = (StyleValue) it.next();
                        // A null item or an item of the wrong type throws here, and the partly
                        // built element is dropped.
                        Element item = processListValue(item_value);
                        result.addContent(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Helper method that generates the XML elements for the list of
     * font families.
     *
     * @param value the font family value to process
     * @return the processed item element
     */
    protected Element processListValue(StyleValue value)
        throws RepositoryException {

        // Null entries in the list are rejected, not skipped.
        if (value == null) {
            throw new RepositoryException(exceptionLocalizer.format("unexpected-null",
                    "FontFamily"));
        }

        Element item = null;

        // Only types 6 and 12 are accepted, and both build the same kind of item element. Any
        // other type is an error.
        switch (value.getValueType()) {
        case 6:
            item = new Element("item",
                               XMLAccessorHelper.NAMESPACE);
            value.visit(getElementBuilder(), item);
            break;
        case 12:
            item = new Element("item",
                               XMLAccessorHelper.NAMESPACE);
            value.visit(getElementBuilder(), item);
            break;
        default:
            throw new RepositoryException(exceptionLocalizer.format("style-value-illegal-type", "FontFamily"));
        }
        return item;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties props, Element element)
            throws RepositoryException {

        StyleValue value = null;
        // This block runs once. Break skips the list parsing when the element is inherit.
        do {
            if ((value = makeInherit(element)) != null) {
                break;
            }
            List list = new ArrayList();
            // Priority is read once from the parent element and passed to the whole list.
            int priority = getPriority(element);
            // Every child is read as an item, in document order. An element with no children gives
            // an empty list, and that list is still set.
            Iterator it = element.getChildren().iterator();
            while (it.hasNext()) {
                Element item = (Element) it.next();
                StyleValue item_value = null;
                // The string attribute is checked first, so an item with both string and keyword
                // attributes is read as a string.
                do {
                    if (item.getAttribute(XMLItemAttributes.STRING.toString()) !=
                            null) {
                        item_value = makeString(item);
                        break;
                    }
                    if (item.getAttribute(XMLItemAttributes.KEYWORD.toString()) !=
                            null) {
                        item_value = makeKeyword(item);
                        break;
                    }
                } while (false);
                // An item with neither attribute, or whose maker returns null, stops the read.
                // Props stays unchanged because it is set only after every item parses.
                if (item_value == null) {
                    throw new RepositoryException(exceptionLocalizer.format("style-value-illegal-type", "FontFamily"));
                }
                list.add(item_value);
            }
            value = StyleValueFactory.getList(list, priority);
        } while (false);
        // Value here is either the inherit value or the list built above.
        props.setFontFamily(value);
    }

    /**
     * Loads the specified class
     * @throws NoClassDefFoundError when class cannot be loaded
     * @param className The name of class to be loaded
     * @return corresponding class if it is found
     */
    static Class loadClass(String className) {
        // Turning the checked exception into an error lets this run inside a static field
        // initializer.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
