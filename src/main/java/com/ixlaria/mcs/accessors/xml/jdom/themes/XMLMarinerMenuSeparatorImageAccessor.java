package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMenuSeparatorImageKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuSeparatorImage</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuSeparatorImageAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuSeparatorImageAccessor.class);

    /**
     * Create a new accessor to get and set marinerMenuSeparatorImage
     * attributes.
     */
    public XMLMarinerMenuSeparatorImageAccessor() {
        // The mapper limits which keywords makeKeyword will accept for the separator image.
        super(MarinerMenuSeparatorImageKeywordMapper.getSingleton());
    }

    /**
     * Returns null when no separator image is set, so nothing is written for an absent value.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuSeparatorImage();
        Element menuSeparatorImageElement = null;
        if (value != null) {
            menuSeparatorImageElement =
                new Element("mcs-menu-separator-image", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuSeparatorImageElement);
        }
        return menuSeparatorImageElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Order matters: inherit, then URI, then component URI, then keyword; the first form that
        // yields a value wins and the rest are not tried.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeURI(element)) != null) {
            
        } else if ((value = makeComponentURI(element)) != null) {
            
        } else if ((value = makeKeyword(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Reached only if none of the four forms matched; the existing separator image on the
            // style is kept.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuSeparatorImage", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuSeparatorImage(value);
    }

}
