package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssInvalid;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 *
 * This class parses the css property "border-spacing"
 */
public class BorderSpacingParser extends PropertyParser implements
        CssBackgroundConstants,CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderSpacingParser.class);

    /**
     * Single instance of BorderSpacingParser
     */
    private static BorderSpacingParser singleton = null;

    /**
     * Returns a singleton instance of the BorderSpacingParser
     */
    public static BorderSpacingParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (BorderSpacingParser.singleton == null) {
            BorderSpacingParser.singleton = new BorderSpacingParser();

        }
        return BorderSpacingParser.singleton;
    }

    /**
     * Override the setStyleProperties
     */
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue styleValue) {
        styleProperties.setBorderSpacing(styleValue);
    }

    /**
     * Does the actual parsing of the values for the border spacing. If it is
     * inherited then a StyleInherit value is returned. Otherwise the first
     * value and an optional second value are parsed as length values and
     * returned as a StylePair.
     *
     * @throws InvalidParamException
     */
    public StyleValue parseExpressions(ParserContext pc, CssExpression e)
            throws InvalidParamException {
        StyleValue styleValue = null;
        StyleValue horizontal = null;
        StyleValue vertical = null;
        boolean usedSecondVal = false;

        pc.getKeywordMapperFactory();
        CssValue v1 = e.getValue();
        char op1 = e.getOperator();
        // Both values are read up front. Stepping back below undoes this when the second value is
        // not used.
        e.next();
        CssValue v2 = e.getValue();
        e.getOperator();

        // Only the operator before the first value is checked here.
        if (op1 != SPACE) {
            throw new InvalidParamException("operator", new Character(op1).toString(), pc);
        }

        if (v1 instanceof CssInvalid) {
            // Points the expression at the offending first token before throwing.
            e.setIndex(0);
            throw new InvalidParamException("value", v1, getPropertyName(), pc);
        }

        if (v2 instanceof CssInvalid) {
            // Points the expression at the offending second token before throwing.
            e.setIndex(1);
            throw new InvalidParamException("value", v2, getPropertyName(), pc);
        }

        // if it is inherited then set the properties
        if (v1.equals(PropertyParser.INHERIT)) {
            // With inherit, v2 is ignored and the cursor is stepped back onto "inherit".
            styleValue = new StyleInherit();
        } else {
            //otherwise set the width values to the horizontal and vertical
            // StyleValues
            if ((v1 instanceof CssLength) || (v1 instanceof CssNumber)) {
                // Plain numbers are accepted alongside lengths and converted through
                // getStyleLengthFromCssNumber.
                horizontal = cssValueToStyleValue(v1, pc);

                // The second value is optional. A null or non-length v2 fails both tests, so
                // vertical stays null and v2 is not consumed.
                if ((v2 instanceof CssLength) || (v2 instanceof CssNumber)) {
                    usedSecondVal = true;
                    vertical = cssValueToStyleValue(v2, pc);
                }
            } else {
                throw new InvalidParamException("value", v1,
                                                getPropertyName(), pc);
            }
        }
        if (!usedSecondVal) {
            // Leaves the cursor on the last value used. For "2px" the cursor returns to "2px"; for
            // "2px 3px" it stays on "3px".
            e.prev();
        }
        if (styleValue == null) {
            // A single value yields a pair with a null second, e.g. "2px" gives (2px, null).
            styleValue = new StylePair();
            ((StylePair) styleValue).setFirst(horizontal);
            ((StylePair) styleValue).setSecond(vertical);
        }

        // Priority is applied to both the inherit and the pair result.
        setPriority(styleValue);

        return styleValue;
    }

    /**
     * This method takes a cssvalue either CssLength or CssNumber and sets the
     * corresponding style values to it
     */
    private StyleValue cssValueToStyleValue(CssValue value, ParserContext pc)
            throws InvalidParamException {
        // Returns null for any other type. The only caller passes lengths or numbers.
        if (value instanceof CssLength) {
            return getStyleLengthFromCssLength(value, pc);
        }
        if (value instanceof CssNumber) {
            return getStyleLengthFromCssNumber(value);
        }
        return null;
    }

    /**
     * This method get the Identity String of this property
     *
     * @return the String that identifies this property
     */
    public String getPropertyName() {
        return "border-spacing";
    }
}
