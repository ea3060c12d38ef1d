package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMenuTextStyleKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuTextStyle</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuTextStyleAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuTextStyleAccessor.class);

    /**
     * Create a new accessor to get and set marinerMenuTextStyle attributes.
     */
    public XMLMarinerMenuTextStyleAccessor() {
        // The mapper limits which keywords makeKeyword will accept for the menu text style.
        super(MarinerMenuTextStyleKeywordMapper.getSingleton());
    }

    /**
     * Returns null when no menu text style is set; an absent value produces no element.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuTextStyle();
        Element menuTextStyleElement = null;
        if (value != null) {
            menuTextStyleElement =
                new Element("mcs-menu-text-style", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuTextStyleElement);
        }
        return menuTextStyleElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Inherit is checked first, so an element that also matches a keyword is still read as
        // inherit.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeKeyword(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Thrown before assignment, so an unusable element never clears or replaces the
            // current text style.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuTextStyle", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuTextStyle(value);
    }

}
