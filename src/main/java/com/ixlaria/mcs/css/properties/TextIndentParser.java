package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssPercentage;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class is used to parse the 'text-indent' property.
 */
public class TextIndentParser extends PropertyParser {
    
    private static String mark ="(c) Sample Corp 2002. "
            + "All Rights Reserved.";
    
    /**
     * Logger for this class.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(TextIndentParser.class);

    /**
     * Local reference to the only instance of this class. This class
     * is a singleton because there is no need for more than one
     * instance of the object.
     */
    private static TextIndentParser singleton = null;
    
    /**
     * The public method used to get a handle to the singleton instance
     * of this class.
     *
     * @return TextIndentParser - the singleton instance of this class
     */
    public static TextIndentParser getSingleton() {
        // Lazy creation without synchronization; concurrent first calls may build more than one
        // instance, which is harmless only while the parser keeps no state between calls.
        if (singleton == null) {
            singleton = new TextIndentParser();
        }
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        styleProperties.setTextIndent(styleValue);
    }

    
    /**
     * Parses the expressions(i.e css value) to return a StyleValue.
     * Expressions with an unsupported or negative value result in an
     * exception indicating the nature of the error.
     *
     * @param pc A reference to the parser context (to allow access to
     *           resources like keyword mappers, etc).  Must not be <code>null
     *           </code>.
     * @param ce The Css Expression object which contains the value of the
     * property. Must not be <code>null</code>
     * @return StyleValue - the <code>StyleValue</code> object which
     * represents the value of the property.
     */
    public StyleValue parseExpressions(ParserContext pc, CssExpression ce)
            throws InvalidParamException {

        StyleValue styleValue = null;

        CssValue value = ce.getValue();

        if (value.equals(INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssNumber) {
            // Bare numbers are checked before conversion so a negative number is rejected with the
            // property name included in the error.
            if (!isPositive(value)) {
                throw new InvalidParamException(
                        "negative-value", value.get().toString(),
                        getPropertyName(), pc);
           }
           // A bare number is converted to a length, so "text-indent: 0" yields a length rather
           // than a number value.
           styleValue = getStyleLengthFromCssNumber(value);
        } else if (value instanceof CssLength) {
            // The length's magnitude is read as a Double directly; zero is accepted, so "0px"
            // passes and "-1em" is rejected.
            Double val = (Double)value.get();
            if (val.doubleValue() >= 0) {
                styleValue = getStyleLengthFromCssLength(value, pc);
            } else {
                // Unlike the other branches, this error carries no property name and uses the
                // whole value text rather than just its magnitude.
                throw new InvalidParamException(
                        "negative-value", value.toString(), pc);
            }
        } else if (value instanceof CssPercentage) {
            if (!isPositive(value)) {
                throw new InvalidParamException(
                        "negative-value", value.get().toString(),
                        getPropertyName(), pc);
            }
            // Percentages pass the same sign check as numbers before being kept as a percentage
            // style value.
            styleValue = getStylePercentageFromCssPercentage(value);
         } else {
             // Anything else, including keywords, is rejected because no keyword mapper is
             // consulted for this property.
             throw new InvalidParamException("value",
                 ce.getValue(), getPropertyName(), pc);
         }
         // Set the priority that is specified in the CssExpression.
         setPriority(styleValue);
         return styleValue;
     }

    /**
     * the property name represented by this class
     *
     * @return String - the name of the css property represented by this class
     */
    public String getPropertyName() {
        return "text-indent";
    }

    public void release() {
        super.release();
    }
}
