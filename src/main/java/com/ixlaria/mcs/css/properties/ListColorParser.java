/*
 * Parses a run of colour values, separated by spaces or commas, into one StyleList, or inherit
 * into StyleInherit, and sets the priority on either.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a list of colours separated by spaces or commas into a StyleList
 * of StyleColors, and of StyleKeywords for transparent.
 */
public abstract class ListColorParser extends GenericColorParser {

    // Javadoc inherited.
    public StyleValue parseExpressions(ParserContext pc,
                                       CssExpression expression)
            throws InvalidParamException {
        StyleValue styleValue;
        CssValue value = expression.getValue();
        if (value.equals(INHERIT)) {
            styleValue = new StyleInherit();
            // The expression is moved past inherit, as the list branch moves past every value it
            // reads.
            expression.next();
        } else {
            List colors = new ArrayList();
            for (; (value = expression.getValue()) != null;
                 expression.next()) {
                char op = expression.getOperator();
                // Each value's own operator is checked, the first one's too; any other separator
                // throws with no property name.
                if (op != SPACE && op != COMMA) {
                    throw new InvalidParamException("operator",
                            Character.toString(op), null, pc);
                }
                // For example, red, blue gives a list of two entries in that order.
                colors.add(getStyleValue(value, pc, true));
            }
            styleValue = new StyleList(colors);
        }
        setPriority(styleValue);
        return styleValue;
    }
}
