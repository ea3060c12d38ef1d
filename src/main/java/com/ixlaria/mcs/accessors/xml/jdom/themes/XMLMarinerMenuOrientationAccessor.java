package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMenuOrientationKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuOrientation</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuOrientationAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuOrientationAccessor.class);

    /**
     * Create a new accessor to get and set marinerMenuOrientation attributes.
     */
    public XMLMarinerMenuOrientationAccessor() {
        // The keyword mapper given here decides which keyword names makeKeyword accepts when
        // reading.
        super(MarinerMenuOrientationKeywordMapper.getSingleton());
    }

    /**
     * Returns null when the style has no orientation set, so callers must expect no element rather
     * than an empty one.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuOrientation();
        Element marinerMenuOrientationElement = null;
        if (value != null) {
            marinerMenuOrientationElement =
                new Element("mcs-menu-orientation", XMLAccessorHelper.NAMESPACE);
            // The element builder fills the new element from whatever kind of value is held, so
            // write and read must agree on the forms accepted.
            value.visit(elementBuilder, marinerMenuOrientationElement);
        }
        return marinerMenuOrientationElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Inherit is tried first, so an element that qualifies as both inherit and keyword is read
        // as inherit.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeKeyword(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Reached only when neither inherit nor a keyword known to the orientation mapper
            // could be built; the style is left unchanged.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuOrientation", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuOrientation(value);
    }

}
