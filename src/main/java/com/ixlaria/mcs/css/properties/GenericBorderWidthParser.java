package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Parses and stores the value for a border-width property
 */
public abstract class GenericBorderWidthParser extends PropertyParser {
   
    /**
     * The copyright statement.
     */
    private static String mark =
            "(c) Acme Widgets Inc 2002. All Rights Reserved.";

    /**
    * The Logger
    */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(GenericBorderWidthParser.class);

    /**
     * Parses the specified expression as the value.
     * <p>
     * The value must be a non-negative length or number, inherit, or a
     * border width keyword.
     *   
     * @param pc The ParserContext object describing the current context.
     * @param expression A CssExpression object which contains the properties 
     *          of the CssDeclaration
     * @return The StyleValue object
     * @throws InvalidParamException If the specified expression can not 
     *                               be mapped to a value for this property. 
     */
    public StyleValue parseExpressions(ParserContext pc, 
                                  CssExpression expression) 
            throws InvalidParamException {
        StyleValue styleValue = null;
        CssValue value = expression.getValue();
        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();
        
        // Lengths and numbers are tested before identifiers. Zero is accepted and only negative
        // values fail: 0 is kept, while -1px raises "negative-value".
        if (value instanceof CssLength) {
            double d = ((Double)value.get()).doubleValue();
            if(d >= 0) {
                styleValue = getStyleLengthFromCssLength(value, pc); 
            } else {
                throw new InvalidParamException("negative-value",
                                                value.toString(), pc);
            }    
        } else if (value instanceof CssNumber) {
            double d = ((Double)value.get()).doubleValue();
            if(d >= 0) {
                // A unitless number is turned into a length, just like a length with a unit.
                styleValue = getStyleLengthFromCssNumber(value);
            } else {
                throw new InvalidParamException("negative-value",
                                        value.toString(), pc);
            }
        }else if (value.equals(PropertyParser.INHERIT)){
             styleValue = new StyleInherit();
        } else if (value instanceof CssIdent) {
            styleValue =
                    getStyleKeyword(value,
                                    kmf.getBorderWidthUnitsKeywordMapper(),
                                    pc);
        } else {
            // Anything that is not a length, number, inherit or identifier is rejected here.
            throw new InvalidParamException(
                    "value", value.toString(), getPropertyName(), pc);
        }
       
        setPriority(styleValue);
        return styleValue;
       
    }
    
    // Javadoc inherited.
    public void release() {
        super.release();
    }
}
