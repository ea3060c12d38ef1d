/*
 * Parses the single value of the mariner-image-initial-frame property and stores it through
 * setMarinerImageInitialFrame. Callers take the shared instance from getSingleton, call
 * parseExpressions to read the current expression term, and pass the resulting StyleValue to
 * setStyleProperties. Only inherit and plain numbers of zero or more are accepted, and such a
 * number becomes a number style value. A negative number raises InvalidParamException keyed
 * "negative-value", and any other term type raises one keyed "value", with the expression left on
 * the rejected term.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class MarinerImageInitialFrameParser extends PropertyParser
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
        LocalizationFactory.createLogger(MarinerImageInitialFrameParser.class);
    /**
     * The singleton instance (reusable) of the parser.
     */
    private static MarinerImageInitialFrameParser singleton = null;

    /**
     * Retrieves an instance of this parser.
     *
     * @return The singleton instance to be used by the caller.
     */
    public static MarinerImageInitialFrameParser getSingleton() {
        // Lazily created on the first call and reused for every later one.
        if (singleton == null) {
            singleton = new MarinerImageInitialFrameParser();
        }
        return singleton;
    }

    public void setStyleProperties(
        StyleProperties styleProperties, StyleValue value) {
        styleProperties.
            setMarinerImageInitialFrame(value);
    }

    public StyleValue parseExpressions(
            ParserContext pc,
            CssExpression expression) throws InvalidParamException {

        StyleValue result = null;

        CssValue value = expression.getValue();
        // The keyword is tested before the type check, so inherit becomes a StyleInherit marker.
        if (value.equals(INHERIT)) {
            result = new StyleInherit();
        } else if (value instanceof CssNumber) {
            // The Double held by the term is unboxed; the cast throws ClassCastException if the
            // term holds another type.
            double d = ((Double)value.get()).doubleValue();
            // Zero is allowed, so 0 passes through, while -1 is refused below.
            if (d >= 0) {
                result = getStyleNumberFromCssNumber(value);
            } else {
                // The message carries the term's own text and the property name.
                throw new InvalidParamException("negative-value",
                                                value.toString(),
                                                getPropertyName(),
                                                pc);
            }
        } else {
            // Anything that is not a plain number, including values with units, is rejected here.
            throw new InvalidParamException("value",
                                            expression.getValue(),
                                            getPropertyName(),
                                            pc);
        }

        // Result is non-null here, since both rejection paths threw.
        setPriority(result);

        // Consumes the single term so the caller moves on to what follows.
        expression.next();
        return result;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "mariner-image-initial-frame";
    }

    // Javadoc inherited.
    public void release() {
        // Invoke the parent classes method.
        super.release();
    }
}
