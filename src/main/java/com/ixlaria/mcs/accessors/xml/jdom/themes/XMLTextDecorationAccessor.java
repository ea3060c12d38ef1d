package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.TextDecorationKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleBitSet;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.TextDecorationIndexMapper;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * The class is responsible for creating an XML element which represents a
 * "text decoration" property and vice versa.
 */
public class XMLTextDecorationAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLTextDecorationAccessor.class);

    public XMLTextDecorationAccessor() {
        // The text-decoration mapper names both the single keywords and the per-bit attributes.
        super(TextDecorationKeywordMapper.getSingleton());
    }

    // javadoc inherited
    public Element writePropertyElement(StyleProperties styleProperties) 
            throws RepositoryException {
        StyleValue styleValue = styleProperties.getTextDecoration();
        Element propertyElement = null;

        if (styleValue != null) {
            propertyElement = new Element("text-decoration",
                    XMLAccessorHelper.NAMESPACE);

            // Visiting first writes the priority. The branch below then adds one attribute per set
            // bit, because the builder's bitset visit writes nothing else.
            styleValue.visit(elementBuilder,
                             propertyElement);
            // Value type 1 is a bit set
            if (styleValue.getValueType() == 1) {
                StyleBitSet bitset = (StyleBitSet)styleValue;

                // Write an attribute for each set bit; unset bits write
                // nothing
                for (int i=0; i<bitset.getSize(); i++){
                    if (bitset.getBit(i)) {
                        // Each bit position goes through TextDecorationIndexMapper to get the
                        // keyword index whose name becomes the attribute.
                        String keywordName = propertyMapper.
                                getKeyword(TextDecorationIndexMapper.getKeywordIndex(i));
                        propertyElement.setAttribute(keywordName, "true");
                    }
                }
            }
        }
        return propertyElement;
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties styleProperties,
                                    Element propertyElement) 
            throws RepositoryException {
        StyleValue styleValue = null;

        // Prefer keyword & inherit
        if ((styleValue = makeKeyword(propertyElement)) == null) {
            // Here a keyword is tried before inherit, which is the reverse of the other accessors.
            if ((styleValue = makeInherit(propertyElement)) == null) {
                // Keyword indexes 1 to 4 add the bit values 1, 2, 4 and 8. For example, attributes
                // for indexes 1 and 3 set to "true" give 5.
                int bitSet = 0;
                // No keyword or inherit, so check the bitvalues 
                if (checkKeywordValue(propertyElement,
                        1))
                    bitSet = bitSet + 1;
                if (checkKeywordValue(propertyElement,
                        2))
                    bitSet = bitSet + 2;
                if (checkKeywordValue(propertyElement,
                        3))
                    bitSet = bitSet + 4;
                if (checkKeywordValue(propertyElement,
                        4))
                    bitSet = bitSet + 8;
                // If no attribute was "true", the value stays null and the element is rejected
                // below.
                if (bitSet > 0) {
                    styleValue = new StyleBitSet(bitSet, 4);
                    styleValue.setPriority(getPriority(propertyElement));
                }
            }
        }
        // The element's own name is reported, not a fixed property name.
        if (styleValue == null) {
            throw new RepositoryException(exceptionLocalizer.
                    format("invalid-attributes",
                            new Object[]{
                                propertyElement.getName(),
                                propertyElement
                    }));
        }
        styleProperties.setTextDecoration(styleValue);
    }

    /**
     * Check if the supplied element has the supplied keyword, and if it does
     * is the attribute true
     * @param propertyElement the element to look at
     * @param keywordIndex the keyword index to check for
     * @return true if the attribute is present with the value "true"
     */
    private boolean checkKeywordValue(Element propertyElement, int keywordIndex) {
        Attribute value = propertyElement.getAttribute(
                propertyMapper.getKeyword(keywordIndex));
        if (value != null){
            // The comparison is exact and case-sensitive, so "TRUE" or "yes" counts as unset.
            return "true".equals(value.getValue());
        } else {
            return false;
        }
    }
}
