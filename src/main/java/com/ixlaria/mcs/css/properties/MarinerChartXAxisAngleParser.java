/*
 * Parses the single value of the mariner-chart-x-axis-angle property into a StyleValue and stores
 * it through setMarinerChartXAxisAngle. The caller obtains the shared instance from getSingleton,
 * calls parseExpressions on the current expression term, and then passes the result to
 * setStyleProperties. Inherit yields a StyleInherit marker, an angle with a unit is converted
 * using the parser context, and a plain number is also turned into an angle. Any other term raises
 * InvalidParamException keyed "value" and leaves the expression where it was.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssAngle;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class MarinerChartXAxisAngleParser extends PropertyParser
        implements CssOperator {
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
        LocalizationFactory.createLogger(MarinerChartXAxisAngleParser.class);
    /**
     * The singleton instance (reusable) of the parser.
     */
    private static MarinerChartXAxisAngleParser singleton = null;

    /**
     * Retrieves an instance of this parser.
     *
     * @return The singleton instance to be used by the caller.
     */
    public static MarinerChartXAxisAngleParser getSingleton() {
        // The instance is made once, on the first call, and every caller after that gets the same
        // object.
        if (singleton == null) {
            singleton = new MarinerChartXAxisAngleParser();
        }
        return singleton;
    }

    public void setStyleProperties(
        StyleProperties styleProperties, StyleValue value) {
        styleProperties.
            setMarinerChartXAxisAngle(value);
    }

    public StyleValue parseExpressions(
            ParserContext pc,
            CssExpression expression) throws InvalidParamException {

        StyleValue result = null;

        CssValue value = expression.getValue();
        // Testing the keyword first keeps inherit from falling into the rejection branch, since it
        // is neither an angle nor a number.
        if (value.equals(INHERIT)) {
            result = new StyleInherit();
        } else if (value instanceof CssAngle) {
            // The parser context is passed along with the angle so the helper has it available
            // during conversion.
            result = getStyleAngleFromCssAngle(value, pc);
        } else if (value instanceof CssNumber) {
            // A unitless number such as 45 is accepted and converted to an angle rather than
            // rejected.
            result = getStyleAngleFromCssNumber(value);
        } else {
            throw new InvalidParamException("value",
                                            expression.getValue(),
                                            getPropertyName(),
                                            pc);
        }

        // Result is always set here, because the remaining branch threw.
        setPriority(result);

        // Moves past the one term this property consumes.
        expression.next();
        return result;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "mariner-chart-x-axis-angle";
    }

    // Javadoc inherited.
    public void release() {
        // Invoke the parent classes method.
        super.release();
    }
}
