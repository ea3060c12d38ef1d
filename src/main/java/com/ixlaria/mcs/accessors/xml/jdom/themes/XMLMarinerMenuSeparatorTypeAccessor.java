package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMenuSeparatorTypeKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Tranform between a {@link org.jdom.Element} that represents the
 * {@link com.ixlaria.mcs.themes.StyleProperties} property: <i>MenuSeparatorType</i>
 * and a {@link StyleProperties} object.
 */
public class XMLMarinerMenuSeparatorTypeAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMenuSeparatorTypeAccessor.class);

    /**
     * Create a new accessor to get and set marinerMenuSeparatorType
     * attributes.
     */
    public XMLMarinerMenuSeparatorTypeAccessor() {
        // The mapper limits which keywords makeKeyword will accept for the separator type.
        super(MarinerMenuSeparatorTypeKeywordMapper.getSingleton());
    }

    /**
     * Returns null when no separator type is set, so no element is produced for an absent value.
     */
    public Element writePropertyElement(StyleProperties style) {
        StyleValue value = style.getMarinerMenuSeparatorType();
        Element menuSeparatorTypeElement = null;
        if (value != null) {
            menuSeparatorTypeElement =
                new Element("mcs-menu-separator-type", XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, menuSeparatorTypeElement);
        }
        return menuSeparatorTypeElement;
    }

    public void readPropertyElement(StyleProperties style, Element element)
            throws RepositoryException {
        // Get the value to be assigned from the element.
        StyleValue value = null;
        
        // Inherit takes precedence over keyword when an element could be read as either.
        if ((value = makeInherit(element)) != null) {
            
        } else if ((value = makeKeyword(element)) != null) {
            
        }

        // If the element does not have the expected attributes then throw
        // an error.
        if (value == null) {
            // Reached only when neither form matched; the existing separator type on the style is
            // kept.
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes",
                            new Object[]{"marinerMenuSeparatorType", element}));
        }
        
        // Assign the value.
        style.setMarinerMenuSeparatorType(value);
    }

}
