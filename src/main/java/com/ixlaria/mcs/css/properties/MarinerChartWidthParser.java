/*
 * Parses the single value of the mariner-chart-width property and stores it through
 * StyleProperties.setMarinerChartWidth. The shared instance from getSingleton turns the current
 * expression term into a StyleValue in parseExpressions, which the caller then passes to
 * setStyleProperties. Inherit becomes a StyleInherit marker, while a percentage or a plain number
 * becomes a percentage value using the inherited PropertyParser helpers. Other term types raise
 * InvalidParamException keyed "value", and the expression is left unadvanced.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssPercentage;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class MarinerChartWidthParser extends PropertyParser {
    /**
     * The mark.
     */
    private static String mark =
        "(c) Acme Widgets Inc 2002. All Rights Reserved.";
    /**
     * The <code>LogDispatcher</code> instance to which this Class
     * should log.
     */
    private static final LogDispatcher logger =
        LocalizationFactory.createLogger(MarinerChartWidthParser.class);
    /**
     * The singleton instance (reusable) of the parser.
     */
    private static MarinerChartWidthParser singleton = null;

    /**
     * Retrieves an instance of this parser.
     *
     * @return The singleton instance to be used by the caller.
     */
    public static MarinerChartWidthParser getSingleton() {
        // Lazily created on the first request and reused afterwards, so parsing keeps no state in
        // this class between calls.
        if (singleton == null) {
            singleton = new MarinerChartWidthParser();
        }
        return singleton;
    }

    public void setStyleProperties(
        StyleProperties styleProperties, StyleValue value) {
        styleProperties.setMarinerChartWidth(value);
    }

    public StyleValue parseExpressions(
            ParserContext pc,
            CssExpression expression) throws InvalidParamException {

        StyleValue result = null;

        CssValue value = expression.getValue();
        // Inherit is checked first so the keyword never reaches the type tests below.
        if (value.equals(INHERIT)) {
            result = new StyleInherit();
        } else if (value instanceof CssPercentage) {
            result = getStylePercentageFromCssPercentage(value);
        } else if (value instanceof CssNumber){
            // A unitless number like 80 is read as 80 percent, matching the percentage branch.
            result = getStylePercentageFromCssNumber(value);
        } else {
            // The error carries the offending term and the property name so the message can point
            // at the rejected value.
            throw new InvalidParamException("value",
                                            expression.getValue(),
                                            getPropertyName(),
                                            pc);
        }

        setPriority(result);

        // The term is consumed only after a result exists, so a successful parse always moves the
        // expression forward by one.
        expression.next();
        return result;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "mariner-chart-width";
    }

    // Javadoc inherited.
    public void release() {
        // Invoke the parent classes method.
        super.release();
    }
}
