package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMenuStyleKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuStyle</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuStyleAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuStyleAccessor.class);

    /**
     * Create a new accessor to get and set marinerMenuStyle attributes.
     */
    public XMLMarinerMenuStyleAccessor() {
        // The mapper limits which keywords makeKeyword will accept for the menu style.
        super(MarinerMenuStyleKeywordMapper.getSingleton());
    }

    /**
     * Returns null when no menu style is set, so callers must allow for a missing element.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuStyle();
        Element menuStyleElement = null;
        if (value != null) {
            menuStyleElement =
                new Element("mcs-menu-style", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuStyleElement);
        }
        return menuStyleElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Inherit is tried before keyword, so the first matching form decides the stored value.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeKeyword(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Reached when the element yields neither inherit nor a known keyword; the style is
            // left unchanged.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuStyle", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuStyle(value);
    }

}
