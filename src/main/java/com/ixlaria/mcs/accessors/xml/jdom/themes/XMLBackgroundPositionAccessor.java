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
 * Reads and writes background-position. The value is either inherit or a
 * pair, and each half of a pair is written as its own first or second child
 * element.
 */
public class XMLBackgroundPositionAccessor extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * This localizer formats both the "invalid-attributes" and the "both-values-cannot-be-null"
     * messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBackgroundPositionAccessor.class);

    // javadoc inherited
    public Element writePropertyElement(StyleProperties properties)
            throws RepositoryException {
        StyleValue styleValue = properties.getBackgroundPosition();
        // Stays null when the property is unset, so nothing is written.
        Element result = null;
        if (styleValue != null) {
            result = new Element("background-position",
                    XMLAccessorHelper.NAMESPACE);
            // The pair itself is visited onto the parent element before any half is added as a
            // child.
            styleValue.visit(elementBuilder, result);
            // Value type 10 is a pair: each half that is set gets its child.
            if (styleValue.getValueType() == 10) {
                StyleValue first = ((StylePair) styleValue).getFirst();
                StyleValue second = ((StylePair) styleValue).getSecond();
                if (first == null && second == null) {
                    // A pair with neither half set has nothing to write. The exception also
                    // discards the partly built element.
                    throw new RepositoryException(exceptionLocalizer.format(
                            "both-values-cannot-be-null", "backgroundPosition"));
                }
                // One half may be null on its own. Then only the other child is written, and
                // reading gives null for the missing child.
                writeHalf(result, XMLPairElements.FIRST, first);
                writeHalf(result, XMLPairElements.SECOND, second);
            }
        }
        return result;
    }

    /**
     * Adds the child of one half of the pair, if that half is set.
     */
    private void writeHalf(Element element, XMLPairElements half,
                           StyleValue value) {
        // A null half adds no child at all, not an empty one.
        if (value != null) {
            Element halfElement = new Element(half.toString(),
                    XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, halfElement);
            element.addContent(halfElement);
        }
    }

    // javadoc inherited
    public void readPropertyElement(StyleProperties properties,
                                    Element styleElement)
            throws RepositoryException {
        // An inherit value stands for the whole property, so the pair children are not read.
        StyleValue style = makeInherit(styleElement);
        if (style == null) {
            // The priority of the element is the priority of the whole pair.
            StyleValue first = readStyleValue(styleElement.getChild(
                    XMLPairElements.FIRST.toString(),
                    XMLAccessorHelper.NAMESPACE));
            // An absent child gives null, but a child that is present and neither a length nor a
            // percentage throws.
            StyleValue second = readStyleValue(styleElement.getChild(
                    XMLPairElements.SECOND.toString(),
                    XMLAccessorHelper.NAMESPACE));
            // This matches the write side: at least one half must be set, otherwise the pair is
            // rejected.
            if (first == null && second == null) {
                throw new RepositoryException(exceptionLocalizer.format(
                        "both-values-cannot-be-null", "backgroundPosition"));
            }
            style = StyleValueFactory.getPair(first, second,
                    getPriority(styleElement));
        }
        properties.setBackgroundPosition(style);
    }

    /**
     * Reads one half of the pair, a length or a percentage. It returns null
     * when the element is absent, and throws for anything else.
     */
    protected StyleValue readStyleValue(Element styleElement)
            throws RepositoryException {
        if (styleElement == null) {
            return null;
        }
        StyleValue style = null;
        // A length is tried before a percentage. As above, the assignment in the condition carries
        // the result, and the body is left empty on purpose.
        if ((style = makeLength(styleElement)) != null ||
                (style = makePercentage(styleElement)) != null) {
        }
        if (style == null) {
            // The child's own name goes into the message, so the failing half can be told apart.
            throw new RepositoryException(exceptionLocalizer.format(
                    "invalid-attributes",
                    new Object[]{styleElement.getName(), styleElement}));
        }
        return style;
    }
}
