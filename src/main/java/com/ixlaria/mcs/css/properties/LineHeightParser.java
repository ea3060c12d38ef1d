/*
 * Parses the current value of a line-height expression into a StyleValue and stores it on
 * StyleProperties through setLineHeight. A shared instance comes from getSingleton.
 * parseExpressions picks one branch per kind of value and sets the priority on the result before
 * returning it.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssPercentage;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;

/**
 * Parses the line-height property: inherit, normal, a length, a number
 * (a factor of the font size) or a percentage.
 */
public class LineHeightParser extends PropertyParser {

    /**
     * A singleton instance of this is stored here.
     */
    private static LineHeightParser singleton = null;

    /**
     * Returns the LineHeightParser singleton instance.
     * @return the LineHeightParser singleton instance
     */
    public static LineHeightParser getSingleton() {
        // The instance is made on the first call, and the same one is returned after that.
        if (singleton == null) {
            singleton = new LineHeightParser();
        }
        return singleton;
    }

    // Javadoc inherited.
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue styleValue) {
        styleProperties.setLineHeight(styleValue);
    }

    // Javadoc inherited.
    public StyleValue parseExpressions(ParserContext pc,
                                       CssExpression expression)
            throws InvalidParamException {
        StyleValue styleValue;
        CssValue value = expression.getValue();
        // Inherit is tested before identifiers, so it is never looked up as a keyword.
        if (value.equals(INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssIdent) {
            // Other identifiers go to the mapper of the LINE_HEIGHT details constant rather than
            // one found from the property name.
            styleValue = getStyleKeyword(value, pc.getKeywordMapper(
                    StylePropertyDetails.LINE_HEIGHT), pc);
        } else if (value instanceof CssLength) {
            styleValue = getStyleLengthFromCssLength(value, pc);
        } else if (value instanceof CssNumber) {
            // A number stays unitless, so 1.5 means one and a half times the font size.
            // GenericSizeParser turns numbers into lengths instead, and no sign check is made
            // here.
            styleValue = getStyleNumberFromCssNumber(value);
        } else if (value instanceof CssPercentage) {
            styleValue = getStylePercentageFromCssPercentage(value);
        } else {
            // Any other kind of value is refused with the value key.
            throw new InvalidParamException("value", value,
                                            getPropertyName(), pc);
        }
        setPriority(styleValue);
        return styleValue;
    }

    // Javadoc inherited.
    public String getPropertyName() {
        return "line-height";
    }
}
