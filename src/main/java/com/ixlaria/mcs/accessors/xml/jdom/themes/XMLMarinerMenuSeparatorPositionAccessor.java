package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMenuSeparatorPositionKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuSeparatorPosition</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuSeparatorPositionAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuSeparatorPositionAccessor.class);

    /**
     * Create a new accessor to get and set marinerMenuSeparatorPosition
     * attributes.
     */
    public XMLMarinerMenuSeparatorPositionAccessor() {
        // The mapper limits which keywords makeKeyword will accept for the separator position.
        super(MarinerMenuSeparatorPositionKeywordMapper.getSingleton());
    }

    /**
     * Returns null when no separator position is set, so callers must allow for no element.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuSeparatorPosition();
        Element menuSeparatorPositionElement = null;
        if (value != null) {
            menuSeparatorPositionElement =
                new Element("mcs-menu-separator-position", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuSeparatorPositionElement);
        }
        return menuSeparatorPositionElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Inherit is checked before keyword, so an element usable as both is read as inherit.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeKeyword(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Reached when neither inherit nor a known position keyword was found; the style is
            // not modified.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuSeparatorPosition", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuSeparatorPosition(value);
    }

}
