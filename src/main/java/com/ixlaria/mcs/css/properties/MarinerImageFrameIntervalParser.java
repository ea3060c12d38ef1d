/*
 * Parses the single value of the mariner-image-frame-interval property into a time StyleValue and
 * stores it through setMarinerImageFrameInterval. The caller fetches the shared instance from
 * getSingleton, calls parseExpressions on the current expression term, then passes the result to
 * setStyleProperties. Inherit yields a StyleInherit marker, a plain number of zero or more is
 * converted to a time, and a time value with a unit is converted using the parser context. A
 * negative plain number raises InvalidParamException keyed "negative-value", and any other term
 * type raises one keyed "value", both before the expression is advanced.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssTime;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class MarinerImageFrameIntervalParser extends PropertyParser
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
        LocalizationFactory.createLogger(MarinerImageFrameIntervalParser.class);
    /**
     * The singleton instance (reusable) of the parser.
     */
    private static MarinerImageFrameIntervalParser singleton = null;

    /**
     * Retrieves an instance of this parser.
     *
     * @return The singleton instance to be used by the caller.
     */
    public static MarinerImageFrameIntervalParser getSingleton() {
        // Made once on first use and then shared by all callers.
        if (singleton == null) {
            singleton = new MarinerImageFrameIntervalParser();
        }
        return singleton;
    }

    public void setStyleProperties(
        StyleProperties styleProperties, StyleValue value) {
        styleProperties.
            setMarinerImageFrameInterval(value);
    }

    public StyleValue parseExpressions(
            ParserContext pc,
            CssExpression expression) throws InvalidParamException {

        StyleValue result = null;

        CssValue value = expression.getValue();
        // Inherit is handled before the type tests so it never reaches the error branches.
        if (value.equals(INHERIT)) {
            result = new StyleInherit();
        } else if (value instanceof CssNumber) {
            // The term's value is unboxed from a Double, so a CssNumber whose value is not a
            // Double would throw ClassCastException here.
            double d = ((Double)value.get()).doubleValue();
            // Zero passes, so an interval of 0 is accepted; -2 fails and goes to the
            // negative-value error.
            if (d >= 0) {
                result = getStyleTimeFromCssNumber(value);
            } else {
                // Unlike the corner-radius parser, the message text here comes from the term's own
                // toString.
                throw new InvalidParamException ("negative-value", 
                                                 value.toString(), 
                                                 getPropertyName(), 
                                                 pc);
            }
        } else if (value instanceof CssTime) {
            // The parser context is passed along with the time value for the conversion helper.
            result = getStyleTimeFromCssTime(value, pc);
        } else {
            throw new InvalidParamException("value",
                                            expression.getValue(),
                                            getPropertyName(),
                                            pc);
        }

        // Result is always set by this point, because every rejecting branch threw.
        setPriority(result);

        expression.next();
        return result;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "mariner-image-frame-interval";
    }

    // Javadoc inherited.
    public void release() {
        // Invoke the parent classes method.
        super.release();
    }
}
