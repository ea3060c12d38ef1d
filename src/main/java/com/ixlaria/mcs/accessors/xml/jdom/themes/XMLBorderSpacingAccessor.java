package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Reads and writes border-spacing. The value is either inherit or a pair, and each half of a pair
 * is written as its own first or second child element.
 */
public class XMLBorderSpacingAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBorderSpacingAccessor.class);

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties) 
            throws RepositoryException {

        Element result = null;

        StyleValue styleValue = properties.getBorderSpacing();
     
        // If a value is set, create the element for it
        if (styleValue != null) {
            result = new Element("border-spacing", XMLAccessorHelper.NAMESPACE);

            // Let the element builder populate the element from the style
            // value.
            styleValue.visit(this.getElementBuilder(), result);

            // Now we know that the element for the style value has been created
            // ok, what type of style value were we dealing with ?
            // (10 is the pair value type)
            if (styleValue.getValueType() == 10) {

                // create the first element and populate
                StyleValue first = 
                    ((StylePair)styleValue).getFirst();
                StyleValue second = 
                    ((StylePair)styleValue).getSecond();

                // Each half of the pair is optional. Only non-null halves get a child element, so
                // a pair with only a first value writes only the first child.
                if (first != null && second == null) {
                    
                    // create the first element
                    Element firstElement = 
                        new Element(XMLPairElements.FIRST.toString(), 
                                XMLAccessorHelper.NAMESPACE);
                    first.visit(this.getElementBuilder(), firstElement);

                    result.addContent(firstElement);

                } else if (first == null && second != null) {
                    
                    // create the second element
                    Element secondElement = 
                        new Element(XMLPairElements.SECOND.toString(), 
                                XMLAccessorHelper.NAMESPACE);
                    second.visit(this.getElementBuilder(), secondElement);

                    result.addContent(secondElement);

                } else if (first != null && second != null) {
                    
                    // create the first element
                    Element firstElement = 
                        new Element(XMLPairElements.FIRST.toString(), 
                                XMLAccessorHelper.NAMESPACE);
                   first.visit(this.getElementBuilder(), firstElement);

                    result.addContent(firstElement);

                    // create the second element
                    Element secondElement = 
                        new Element(XMLPairElements.SECOND.toString(), 
                                XMLAccessorHelper.NAMESPACE);
                    second.visit(this.getElementBuilder(), secondElement);

                    result.addContent(secondElement);
                                        
                } else {
                    // cannot have border-spacing with two null values
                    throw new RepositoryException(exceptionLocalizer.format(
                        "both-values-cannot-be-null", "borderSpacing"));                        
                }
            }
        }
       
        // Null when border-spacing is not set.
        return result;
    }
    
    // javadoc inherited
    public void readPropertyElement(StyleProperties properties, 
                                    Element styleElement)
            throws RepositoryException {
        StyleValue style = null;

        // An inherit value is stored as it is. Otherwise the value must be built from the first
        // and second children.
        if ((style = makeInherit(styleElement)) == null) {
            // Priority is read from the outer element and applied to the pair as a whole, not to
            // each half.
            int priority = getPriority(styleElement);
            // if we are able to read in something other than an inherit value,
            // look for a pair of values to complete the read
            // get the first and second value, try to make them into
            // length values
            Element firstElement = styleElement.getChild(
                    XMLPairElements.FIRST.toString(), 
                    XMLAccessorHelper.NAMESPACE);
            Element secondElement = styleElement.getChild(
                    XMLPairElements.SECOND.toString(), 
                    XMLAccessorHelper.NAMESPACE);

            // A missing child gives null rather than an error, so either half may be absent. A
            // child that is present but holds no length throws.
            StyleValue leftValue = readStyleValue(firstElement);
            StyleValue topValue = readStyleValue(secondElement);

            // if we get here, and we have a null value for both first and
            // second then throw an exception
            if (leftValue == null && topValue == null) {
                
                // At least one half must be present. An element with neither child, or with
                // children that yield no value, is rejected.
                throw new RepositoryException(exceptionLocalizer.format(
                        "both-values-cannot-be-null", "borderSpacing"));                
            } else {
                // create the pair before adding it to the properties
                style = StyleValueFactory.getPair(leftValue, topValue, 
                        priority);
            }
        }

        // Either the inherit value or the newly built pair replaces any existing border-spacing.
        properties.setBorderSpacing(style);
    }

    /**
     * Reads one half of the pair. It returns null when the element is absent, accepts only a
     * length, and throws with the child element's name for anything else.
     */
    protected StyleValue readStyleValue(Element styleElement)
            throws RepositoryException {

        StyleValue result = null;

        if (null == styleElement) {
            return result;                
        }

        StyleValue style = null;

        // Only lengths are tried here. Inherit and keywords are not accepted for a single half.
        if ((style = makeLength(styleElement)) != null) {
            result = style;
        }

        // if the style is still null then we didn't find a suitable
        // attribute to create an appropriate result
        if (null == result) {
            // unable to locate the appropriate attribute to change
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes", 
                    new Object[] {styleElement.getName(), 
                                  styleElement}));              
        }

        return result;
    }
}
