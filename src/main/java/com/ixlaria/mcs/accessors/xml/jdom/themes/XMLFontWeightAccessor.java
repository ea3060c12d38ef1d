package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.FontWeightKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * This class is responsible for writing and reading XML elements
 * that represent a font-weight property.
 */
public class XMLFontWeightAccessor
    extends XMLAbstractPropertyAccessor
    implements XMLPropertyConstants {

    /**
     * Cached class object of this class, loaded lazily.
     */
    static Class fontWeightAccessorClass;

    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                fontWeightAccessorClass==null?(fontWeightAccessorClass=loadClass("com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontWeightAccessor")):fontWeightAccessorClass);

    /**
     * Construct an instance of this class
     */
    public XMLFontWeightAccessor() {
        // set the keyword mapper
        super(FontWeightKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties props) {
        // Returns null when no font weight is set, so callers get no element rather than an empty
        // one.
        Element result = null;
        StyleValue value = props.getFontWeight();
        if (value != null) {
            result = new Element("font-weight",
                                 XMLAccessorHelper.NAMESPACE);
            // The element builder fills in the element from the value, so the element must exist
            // before the visit.
            value.visit(elementBuilder, result);
        }
        return result;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties props, Element element)
            throws RepositoryException {
        StyleValue value = null;

        // This block runs once, and break leaves it at the first maker that gives a value. Inherit
        // is tried before keyword, so it wins if both would match.
        do {
            if ((value = makeInherit(element)) != null) {
                break;
            }
            if ((value = makeKeyword(element)) != null) {
                break;
            }
        } while (false);

        // Null means no accepted form matched. Throwing here leaves props unchanged.
        if (value == null) {
            throw new RepositoryException(exceptionLocalizer.format("invalid-attributes",
                    new Object[]{"fontWeight", element}));
        } else {
            props.setFontWeight(value);
        }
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
