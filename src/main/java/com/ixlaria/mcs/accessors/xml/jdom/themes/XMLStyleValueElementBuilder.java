package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorConstants;
import com.ixlaria.mcs.css.mappers.CSSKeywordMapperFactory;
import com.ixlaria.mcs.css.util.Util;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleAngle;
import com.ixlaria.mcs.themes.StyleBitSet;
import com.ixlaria.mcs.themes.StyleColor;
import com.ixlaria.mcs.themes.StyleComponentURI;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleInvalid;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleTime;
import com.ixlaria.mcs.themes.StyleURI;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueVisitor;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

import org.jdom.Element;

/**
 * The class is responsible for writing a style engine value for a property
 * onto an XML element.
 */
public class XMLStyleValueElementBuilder
        implements StyleValueVisitor,
        XMLAccessorConstants {

    /**
     * The copyright statement.
     */
    private static String mark = "(c) Sample Vendor Inc 2002. " +
            "All Rights Reserved.";

    /**
     * Used only to report colours whose type is none of the three known forms.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(
                    XMLStyleValueElementBuilder.class);

    /**
     * Factory for creating instances of keyword mappers.
     */
    protected static KeywordMapperFactory
            mapperFactory = CSSKeywordMapperFactory.getSingleton();

    /**
     * The mapper used to get colour names from their integer values.
     */
    protected static KeywordMapper
            colorMapper = mapperFactory.getColorNameKeywordMapper();

    /**
     * The mapper used to get length unit names from their integer values.
     */
    protected static KeywordMapper
            lengthMapper = mapperFactory.getLengthUnitKeywordMapper();

    /**
     * The mapper used to get time unit names from their integer values.
     */
    protected static KeywordMapper
            timeMapper = mapperFactory.getTimeUnitKeywordMapper();

    /**
     * The mapper used to get angle unit names from their integer values.
     */
    protected static KeywordMapper
            angleMapper = mapperFactory.getAngleUnitKeywordMapper();

    /**
     * The mapper used to get property values from their integer values.
     */
    protected KeywordMapper propertyMapper;

    /**
     * The hex digits.
     */
    private static char[] hexDigits = {'0', '1', '2', '3',
                                       '4', '5', '6', '7',
                                       '8', '9', 'a', 'b',
                                       'c', 'd', 'e', 'f'};

    /**
     * Construct a new instance using the given parameters.
     *
     * @param propertyMapper The mapper that should be used for keywords
     */
    public XMLStyleValueElementBuilder(KeywordMapper propertyMapper) {
        // May be null. Only keyword visits use it, so it must be set before a StyleKeyword is
        // visited.
        this.propertyMapper = propertyMapper;
    }

    /**
     * Construct a new instance using default parameters.
     */
    public XMLStyleValueElementBuilder() {
        // Leaves the property mapper null, so a mapper must be supplied through setPropertyMapper
        // before any keyword is visited.
        this(null);
    }

    /**
     * Visits a <code>StyleAngle</code> to fill in an XML element
     *
     * @param value The <code>StyleAngle</code> that is visited.
     * @param param The XML element that receives this angle's attributes.
     */
    public void visit(StyleAngle value, Object param) {
        // The param must be a JDOM Element; any other object fails this cast with a
        // ClassCastException. Every visit method makes the same cast.
        Element xmlValue = (Element) param;

        // Set the angle priority
        setPriority(value, xmlValue);

        // Set the angle number on the element
        xmlValue.setAttribute("angle",
                              String.valueOf(value.getNumber()));

        // Get the keyword for the selected StyleAngle
        String angleUnits = angleMapper.getKeyword(value.getUnit());

        // Set the angle units
        xmlValue.setAttribute("angleUnits", angleUnits);
    }

    /**
     * Visits a <code>StyleBitSet</code> to fill in an XML element
     *
     * @param value The <code>StyleBitSet</code> that is visited.
     * @param param The XML element that receives this bitset's attributes.
     */
    public void visit(StyleBitSet value, Object param) {
        // Only the priority is written here. The individual bits are added by the caller as
        // separate attributes, as the text decoration accessor does.
        Element xmlValue = (Element) param;

        // Set the bitset priority
        setPriority(value, xmlValue);

        // Note To get the mapped values of the bitset use the propertyMapper
    }

    /**
     * Visits a <code>StyleColor</code> to fill in an XML element
     *
     * @param value The <code>StyleColor</code> that is visited.
     * @param param The XML element that receives this colour's attributes.
     */
    public void visit(StyleColor value, Object param) {
        Element xmlValue = (Element) param;

        // Set the colour priority
        setPriority(value, xmlValue);

        // Exactly one form is written, chosen by the colour type: "color", "rgb", or the three
        // "red", "green" and "blue" attributes.
        int type = value.getType();
        switch (type) {
            // Named colour: get the colour name keyword from the mapper and
            // set the name.
            case 0:
                // Named colours come from the shared colour mapper, not the property mapper, so
                // they do not depend on which property is being written.
                String colorName = colorMapper.getKeyword(value.getName());
                xmlValue.setAttribute("color", colorName);
                break;
            // Colour written as a #rrggbb value
            case 1:
                // Only the low 24 bits are used; the masks below drop anything higher.
                int rgb = value.getRGB();

                // Split the value into six 4-bit hex digits.
                int redHigh = ((rgb & 0xf00000) >> 20);
                int redLow = ((rgb & 0xf0000) >> 16);
                int greenHigh = ((rgb & 0xf000) >> 12);
                int greenLow = ((rgb & 0xf00) >> 8);
                int blueHigh = ((rgb & 0xf0) >> 4);
                int blueLow = (rgb & 0xf);

                // Store the hex representation of the bit set
                StringBuffer col = new StringBuffer();
                // Each digit is 0 to 15 after masking, so the table lookups stay in range, and
                // leading zeros are kept. For example 0x12ab34 gives "#12ab34" and 0x00ff00 gives
                // "#00ff00".
                col.append("#");
                col.append(hexDigits[redHigh]);
                col.append(hexDigits[redLow]);
                col.append(hexDigits[greenHigh]);
                col.append(hexDigits[greenLow]);
                col.append(hexDigits[blueHigh]);
                col.append(hexDigits[blueLow]);
                xmlValue.setAttribute("rgb", col.toString());
                break;
            // Colour written as separate red, green and blue values
            case 2:
                // The components are written as decimal strings with no range check here.
                xmlValue.setAttribute("red",
                                      String.valueOf(value.getRed()));
                xmlValue.setAttribute("green",
                                      String.valueOf(value.getGreen()));
                xmlValue.setAttribute("blue",
                                      String.valueOf(value.getBlue()));
                break;
            default:
                // An unknown type writes only the priority and logs a warning; no exception is
                // raised, so the element still gets returned.
                logger.warn("stylevalue-not-decodeable", new Object[]{value});
                break;
        }
    }

    /**
     * Visits a <code>StyleComponentURI</code> to fill in an XML element
     *
     * @param value The <code>StyleComponentURI</code> that is visited.
     * @param param The XML element that receives this component URI's
     *              attributes.
     */
    public void visit(StyleComponentURI value, Object param) {
        // The URI is written as given, with no checks here.
        Element xmlValue = (Element) param;

        // Set the component URI priority
        setPriority(value, xmlValue);

        // Set the component URI on the element
        xmlValue.setAttribute("mcsComponentURI",
                              value.getURI());
    }

    /**
     * Visits a <code>StyleInherit</code> to fill in an XML element
     *
     * @param value The <code>StyleInherit</code> that is visited.
     * @param param The XML element that receives this inherit's attributes.
     */
    public void visit(StyleInherit value, Object param) {
        Element xmlValue = (Element) param;

        // Set the inherit priority
        setPriority(value, xmlValue);

        // Mark the element as inherited
        xmlValue.setAttribute("inherit", "true");
    }

    /**
     * Visits a <code>StyleInteger</code> to fill in an XML element
     *
     * @param value The <code>StyleInteger</code> that is visited.
     * @param param The XML element that receives this integer's attributes.
     */
    public void visit(StyleInteger value, Object param) {
        Element xmlValue = (Element) param;

        // Set the integer priority
        setPriority(value, xmlValue);

        // Set the integer value on the element
        xmlValue.setAttribute("integer",
                              String.valueOf(value.getInteger()));
    }

    /**
     * Visits a <code>StyleInvalid</code>.
     *
     * @param value The <code>StyleInvalid</code> that is visited.
     * @param param Ignored.
     */
    public void visit(StyleInvalid value, Object param) {
    }

    /**
     * Visits a <code>StyleKeyword</code> to fill in an XML element
     *
     * @param value The <code>StyleKeyword</code> that is visited.
     * @param param The XML element that receives this keyword's attributes.
     */
    public void visit(StyleKeyword value, Object param) {
        // Fails with a NullPointerException here if no property mapper has been set.
        Element xmlValue = (Element) param;

        // Set the keyword priority
        setPriority(value, xmlValue);

        // Get the keyword for the selected StyleKeyword
        String keywordName = propertyMapper
                .getKeyword(value.getEnumerationValue());

        // The name depends on the property mapper, so the same enumeration value can give
        // different keywords for different properties.
        xmlValue.setAttribute("keyword", keywordName);
    }

    /**
     * Visits a <code>StyleLength</code> to fill in an XML element
     *
     * @param value The <code>StyleLength</code> that is visited.
     * @param param The XML element that receives this length's attributes.
     */
    public void visit(StyleLength value, Object param) {
        // The length number is formatted by Util.displayDouble, whereas angle, time and number
        // values use String.valueOf.
        Element xmlValue = (Element) param;

        // Set the length priority
        setPriority(value, xmlValue);

        // Set the length number on the element
        xmlValue.setAttribute("length",
                              Util.displayDouble(value.getNumber()));

        // Get the keyword for the selected StyleLength
        String lengthUnits = lengthMapper.getKeyword(value.getUnit());

        // Set the length units
        xmlValue.setAttribute("lengthUnits", lengthUnits);
    }

    /**
     * Visits a <code>StyleList</code>
     *
     * @param value The <code>StyleList</code> that is visited.
     * @param param The XML element that receives this list's attributes.
     */
    public void visit(StyleList value, Object param) {
        // Only the priority is written; the list's items are not written by this builder.
        Element xmlValue = (Element) param;

        // Set the list priority
        setPriority(value, xmlValue);
    }

    /**
     * Visits a <code>StyleNumber</code> to fill in an XML element
     *
     * @param value The <code>StyleNumber</code> that is visited.
     * @param param The XML element that receives this number's attributes.
     */
    public void visit(StyleNumber value, Object param) {
        Element xmlValue = (Element) param;

        // Set the number priority
        setPriority(value, xmlValue);

        // Set the number on the element
        xmlValue.setAttribute("number",
                              String.valueOf(value.getNumber()));
    }

    /**
     * Visits a <code>StylePair</code>.
     *
     * @param value The <code>StylePair</code> that is visited.
     * @param param The XML element that receives this pair's attributes.
     */
    public void visit(StylePair value, Object param) {
        // Only the priority is written; neither member of the pair is written by this builder.
        Element xmlValue = (Element) param;

        // Set the pair priority
        setPriority(value, xmlValue);
    }

    /**
     * Visits a <code>StylePercentage</code> to fill in an XML element
     *
     * @param value The <code>StylePercentage</code> that is visited.
     * @param param The XML element that receives this percentage's
     *              attributes.
     */
    public void visit(StylePercentage value, Object param) {
        // No unit is written; the attribute name alone marks the value as a percentage.
        Element xmlValue = (Element) param;

        // Set the percentage priority
        setPriority(value, xmlValue);

        // Set the percentage on the element.
        xmlValue.setAttribute("percentage",
                              String.valueOf(value.getPercentage()));
    }

    /**
     * Visits a <code>StyleString</code> to fill in an XML element
     *
     * @param value The <code>StyleString</code> that is visited.
     * @param param The XML element that receives this string's attributes.
     */
    public void visit(StyleString value, Object param) {
        Element xmlValue = (Element) param;

        // Set the string priority
        setPriority(value, xmlValue);

        // Set the string on the element
        xmlValue.setAttribute("string", value.getString());
    }

    /**
     * Visits a <code>StyleURI</code> to fill in an XML element
     *
     * @param value The <code>StyleURI</code> that is visited.
     * @param param The XML element that receives this URI's attributes.
     */
    public void visit(StyleURI value, Object param) {
        Element xmlValue = (Element) param;

        // Set the uri priority
        setPriority(value, xmlValue);

        // Set the URI on the element
        xmlValue.setAttribute("uri", value.getURI());
    }

    /**
     * Visits a <code>StyleTime</code> to fill in an XML element
     *
     * @param value The <code>StyleTime</code> that is visited.
     * @param param The XML element that receives this time's attributes.
     */
    public void visit(StyleTime value, Object param) {
        // The number and unit go into two separate attributes, so a reader needs both to rebuild
        // the time.
        Element xmlValue = (Element) param;

        // Set the time priority
        setPriority(value, xmlValue);

        // Set the time number on the element
        xmlValue.setAttribute("time",
                              String.valueOf(value.getNumber()));

        // Get the keyword for the selected StyleTime
        String timeUnits = timeMapper.getKeyword(value.getUnit());

        // Set the time units
        xmlValue.setAttribute("timeUnits", timeUnits);
    }

    /**
     * Set the priority on the element if necessary
     *
     * @param value    The <code>StyleValue</code> to which this element
     *                 corresponds.
     * @param xmlValue The XML element that should get the priority if
     *                 necessary.
     */
    protected void setPriority(StyleValue value, Element xmlValue) {
        // Set the priority attribute if the value is important (priority 1)
        if (value.getPriority() == 1) {
            // Only priority 1 writes an attribute. Every other priority leaves the element
            // untouched, so those priorities cannot be told apart in the output.
            xmlValue.setAttribute("priority",
                                  "important");
        }
    }

    /**
     * Get the property mapper
     *
     * @return The property mapper used to get keyword values from integers.
     */
    public KeywordMapper getPropertyMapper() {
        return propertyMapper;
    }

    /**
     * Set the property mapper
     *
     * @param propertyMapper The property mapper to be used to get keyword
     *                       values from integers.
     */
    public void setPropertyMapper(KeywordMapper propertyMapper) {
        // Affects every later keyword visit on this builder, including visits from other accessors
        // that share it.
        this.propertyMapper = propertyMapper;
    }

}
