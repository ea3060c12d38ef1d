/*
 * Parses the single value of the mariner-corner-radius property and stores it through
 * setMarinerCornerRadius. Callers use the shared instance from getSingleton: parseExpressions
 * reads the current expression term and builds a length StyleValue, which setStyleProperties then
 * records. Inherit becomes a StyleInherit marker, while a length or a plain number must first pass
 * the sign check in isPositive and is then converted to a length. Below-zero values raise
 * InvalidParamException keyed "negative-value", and other term types raise one keyed "value", with
 * the expression left unadvanced in both cases.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class MarinerCornerRadiusParser extends PropertyParser {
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
        LocalizationFactory.createLogger(MarinerCornerRadiusParser.class);
    /**
     * The singleton instance (reusable) of the parser.
     */
    private static MarinerCornerRadiusParser singleton = null;

    /**
     * Retrieves an instance of this parser.
     *
     * @return The singleton instance to be used by the caller.
     */
    public static MarinerCornerRadiusParser getSingleton() {
        // Created on the first call and then returned to every caller after that.
        if (singleton == null) {
            singleton = new MarinerCornerRadiusParser();
        }
        return singleton;
    }

    public void setStyleProperties(
        StyleProperties styleProperties, StyleValue value) {
        styleProperties.
            setMarinerCornerRadius(value);
    }

    public StyleValue parseExpressions(
            ParserContext pc,
            CssExpression expression) throws InvalidParamException {

        StyleValue result = null;

        CssValue value = expression.getValue();
        pc.getKeywordMapperFactory();

        if (value.equals(INHERIT)) {
            result = new StyleInherit();
        } else if (value instanceof CssLength) {
            // A length of 0px passes, since the test accepts zero, while -3px is rejected here
            // before any conversion.
            if (!isPositive(value)) {
                    // The report uses the bare number from value.get(), so -3px is shown as -3.0
                    // without its unit.
                    throw new InvalidParamException ("negative-value",
                                            value.get().toString(),
                                            getPropertyName(),
                                            pc);
                }
            result = getStyleLengthFromCssLength(value, pc);
        } else if (value instanceof CssNumber) {
                // Plain numbers get the same sign check as lengths, so -1 is refused and 4 becomes
                // a length.
                if (!isPositive(value)) {
                    throw new InvalidParamException ("negative-value",
                                            value.get().toString(),
                                            getPropertyName(),
                                            pc);
                }
            result = getStyleLengthFromCssNumber(value);
        } else {
            throw new InvalidParamException("value",
                                            expression.getValue(),
                                            getPropertyName(),
                                            pc);
        }

        // Only reached with a result set, since every rejection branch threw.
        setPriority(result);

        expression.next();
        return result;
    }

    /**
     * Reads the numeric part of the term, so value.get() must return a Double or the cast throws
     * ClassCastException. Zero counts as acceptable: 0.0 gives true, -0.5 gives false.
     */
    public boolean isPositive(CssValue value) {

        Double dval = (Double)value.get();

        return dval >= 0;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "mariner-corner-radius";
    }

    // Javadoc inherited.
    public void release() {
        // Invoke the parent classes method.
        super.release();
    }
}
