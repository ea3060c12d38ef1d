/*
 * Parses the current value of a CSS expression for size properties into a StyleValue, leaving the
 * property name and the setter to subclasses. Each kind of value has its own branch. Negative
 * sizes are refused unless a subclass overrides isNegativeAllowed, as GenericMarginParser does.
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
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;

/**
 * Parses a size: inherit, a keyword of the property (such as auto), or a
 * non-negative length, number (read as pixels) or percentage.
 */
public abstract class GenericSizeParser extends PropertyParser {

    // Javadoc inherited.
    public StyleValue parseExpressions(ParserContext pc,
                                       CssExpression expression)
            throws InvalidParamException {
        StyleValue styleValue;
        // Only the current value is read; the expression is not advanced here.
        CssValue value = expression.getValue();
        if (value.equals(INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssIdent) {
            // Identifiers go to the keyword mapper found from the property name, so their sign is
            // never checked.
            styleValue = getStyleKeyword(value, pc.getKeywordMapper(
                    StylePropertyDetails.getStylePropertyDetails(
                            getPropertyName())), pc);
        } else if (!(value instanceof CssLength || value instanceof CssNumber
                || value instanceof CssPercentage)) {
            throw new InvalidParamException("value", value,
                                            getPropertyName(), pc);
        } else if (!isNegativeAllowed() && !isPositive(value)) {
            // The sign check comes before conversion, so with the default a value of -5px throws
            // negative-value with its text as the first argument.
            throw new InvalidParamException("negative-value",
                    value.toString(), getPropertyName(), pc);
        } else if (value instanceof CssLength) {
            styleValue = getStyleLengthFromCssLength(value, pc);
        } else if (value instanceof CssNumber) {
            // A bare number becomes a length here, not a unitless number as in line-height.
            styleValue = getStyleLengthFromCssNumber(value);
        } else {
            styleValue = getStylePercentageFromCssPercentage(value);
        }
        setPriority(styleValue);
        return styleValue;
    }

    /**
     * Answers whether the size may be negative.
     *
     * @return False here
     */
    protected boolean isNegativeAllowed() {
        return false;
    }
}
