/*
 * Parses the mariner-rows property from a single CSS value and stores the result in
 * StyleProperties through setMarinerRows. parseExpressions turns inherit into a StyleInherit and a
 * CssNumber into a style integer, sets the priority, then moves the expression past the value it
 * used.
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

public class MarinerRowsParser extends PropertyParser
        implements CssOperator  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(MarinerRowsParser.class);

    private static MarinerRowsParser singleton = null;

    /**
     * Built on the first call and returned on every later call, so all callers share one parser
     * instance.
     */
    public static MarinerRowsParser getSingleton() {
        if (singleton == null) {
            singleton = new MarinerRowsParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setMarinerRows(styleValue);        
    }

    public StyleValue parseExpressions(ParserContext pc, 
                                       CssExpression exp) 
            throws InvalidParamException {
        StyleValue styleValue = null;
        CssValue cssValue = exp.getValue();
        // Only the current value is examined. For example, mariner-rows: 3 takes the CssNumber
        // branch, while any value that is neither inherit nor a CssNumber ends in
        // InvalidParamException naming this property.
        if (cssValue.equals(INHERIT)) {
            styleValue = new StyleInherit();
        } else if (cssValue instanceof CssNumber) {
            styleValue = getStyleIntegerFromCssNumber(cssValue);
        } else {
            throw new InvalidParamException("value",
                                            exp.getValue(),
                                            getPropertyName(),
                                            pc);
        }
        // The priority is set on whichever value was built, and next() then leaves any later
        // values in the expression for the caller.
        setPriority(styleValue);
        exp.next();
        return styleValue;
    }

    public String getPropertyName() {
        return "mariner-rows";
    }

    public void release() {
        super.release();
    }
}
