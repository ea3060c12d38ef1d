package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.MarinerMMFlashXScaledAlignKeywordMapper;
import com.ixlaria.mcs.css.mappers.MarinerMMFlashYScaledAlignKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Mariner Multimedia Flash scaled align property accessor
 */
public class XMLMarinerMMFlashScaledAlignAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {
    /**
     * The ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLMarinerMMFlashScaledAlignAccessor.class);

    /**
     * Write the properties scaledAlign property to the xml element.
     *
     * @param styleProperties The StyleProperties to write.
     * @return The finished element or null if there is nothing to write.
     */
    public Element writePropertyElement(StyleProperties styleProperties)
            throws RepositoryException {

        // retrieve the value
        StyleValue scaledAlignStyle = styleProperties.
                getMarinerMMFlashScaledAlign();

        // Stays null when the property is unset.
        Element element = null;

        // if it exists, write it out
        if (scaledAlignStyle != null) {

            // The whole value is visited before the pair check, so values of any type get this
            // output.
            element = new Element(
                    "mcs-mmflash-scaled-align",
                        XMLAccessorHelper.NAMESPACE);

            // Style the child element with the supplied value.
            scaledAlignStyle.visit(getElementBuilder(), element);

            // check to see if the type is a pair

            if (scaledAlignStyle.getValueType() == 10) {

                // The cast is reached only when the type check passes. Values of any other type
                // are written by the visit above alone.
                StylePair stylePair = (StylePair) scaledAlignStyle;

                StyleValue first = stylePair.getFirst();
                StyleValue second = stylePair.getSecond();


                // A pair with neither half is refused. A single missing half is allowed and simply
                // produces no child element.
                if (first == null && second == null) {
                    throw new RepositoryException(exceptionLocalizer.
                            format("both-values-cannot-be-null",
                                 "mcs-mmflash-scaled-align"));
                }

                if (first != null) {

                    Element firstElement = new Element(
                            XMLPairElements.FIRST.toString(),
                            XMLAccessorHelper.NAMESPACE);

                    // The X mapper is set before the first half and the Y mapper before the
                    // second. It stays set on this accessor afterwards, so the last half written
                    // decides the mapper left in place.
                    setPropertyMapper(MarinerMMFlashXScaledAlignKeywordMapper.
                            getSingleton());

                    first.visit(getElementBuilder(),
                            firstElement);

                    element.addContent(firstElement);
                }

                if (second != null) {

                    Element secondElement = new Element(
                            XMLPairElements.SECOND.toString(),
                            XMLAccessorHelper.NAMESPACE);

                    setPropertyMapper(MarinerMMFlashYScaledAlignKeywordMapper.
                            getSingleton());

                    second.visit(getElementBuilder(), secondElement);

                    element.addContent(secondElement);
                }

            }
        }
        return element;
    }


    /**
     * Read the specified xml element into the scaledAlign property of
     * the given StyleProperties.
     *
     * @param styleProperties the StyletProperties to read into.
     * @param element         the xml element to read
     * @throws RepositoryException if the element cannot be parsed
     */
    public void readPropertyElement(StyleProperties styleProperties,
                                    Element element)
            throws RepositoryException {


        StyleValue scaledAlignStyle = null;

        // An inherit value is stored as is. Otherwise the value is built as a pair from the first
        // and second children.
        if ((scaledAlignStyle = makeInherit(element)) == null) {

            // The priority is taken from the outer element and applied to the whole pair.
            int priority = getPriority(element);

            Element firstElement = null;
            Element secondElement = null;

            // A missing child leaves its half null. getChild returns only the first matching
            // child, so any further duplicates are ignored.
            firstElement = element.getChild(XMLPairElements.FIRST.toString(),
                    XMLAccessorHelper.NAMESPACE);
            secondElement = element.getChild(XMLPairElements.SECOND.toString(),
                    XMLAccessorHelper.NAMESPACE);

            StyleValue scaledAlignX = null;
            StyleValue scaledAlignY = null;


            if ((firstElement != null)) {

                // The mapper is switched before each lookup so that the first child resolves
                // against X keywords and the second against Y keywords.
                setPropertyMapper(MarinerMMFlashXScaledAlignKeywordMapper.getSingleton());

                scaledAlignX = makeKeyword(firstElement);
            }

            if ((secondElement != null)) {

                setPropertyMapper(MarinerMMFlashYScaledAlignKeywordMapper.getSingleton());

                scaledAlignY = makeKeyword(secondElement);
            }

            // The element is rejected only when both halves are missing or unrecognised. A pair
            // with one null half is accepted.
            if (scaledAlignX == null && scaledAlignY == null) {
                throw new RepositoryException(exceptionLocalizer.
                        format("both-values-cannot-be-null",
                                "mcs-mmflash-scaled-align"));
            }

            scaledAlignStyle = StyleValueFactory.getPair
                    (scaledAlignX, scaledAlignY, priority);
        }

        styleProperties.setMarinerMMFlashScaledAlign(scaledAlignStyle);
    }

}
