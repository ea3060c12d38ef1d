package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssPercentage;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Parses and stores the value for the font-size property.
 */
public class FontSizeParser extends PropertyParser 
        implements CssFontConstants, CssOperator {
    
    /**
     * The copyright statement.
     */
    private static String mark =
            "(c) Acme Widgets Inc 2002. All Rights Reserved.";

    /**
     * The Logger
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(FontSizeParser.class);   

    /** 
     * There is only ever one FontSizeParser, so it is statically held here.
     */
    private static FontSizeParser singleton = null;

    /** 
     * Returns the property.
    * <p>
     * This method ensures that only one FontSizeParser
     * exists, and returns a reference to that one.
     *
     * @return The PropertyParser object described 
     */
    public static FontSizeParser getSingleton () {
        if (singleton == null) {
            singleton = new FontSizeParser();
        }
        return singleton;
    }

      /**
     * Sets the font-size value on the given style properties.
     *
     * @param styleProperties The StyleProperties to which the result of this
     *                        subclass of PropertyParser are to be added.
     * @param styleValue The StyleValue object contructed as a result of this
     *                   subclass of PropertyParser.
     */
    public void setStyleProperties(StyleProperties styleProperties, 
                                   StyleValue styleValue) {
        styleProperties.setFontSize(styleValue);
    };

    /**
     * Parses the expressions making up the value for this property.
     *
     * @return The StyleValue object
     * @param pc The ParserContext object
     * @param expression The CssExpression to process
     * @throws InvalidParamException when a problem has been encountered 
     *                               with an expression parameter.
     */
    public StyleValue parseExpressions(ParserContext pc, 
                                       CssExpression expression) 
            throws InvalidParamException {
        StyleValue styleValue = null;
        CssValue value = expression.getValue();
        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();
               
        // Tested first so that inherit never reaches the font-size keyword mapper.
        if (value.equals(PropertyParser.INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssIdent) {
            styleValue =
                    getStyleKeyword(value,
                                    kmf.getFontSizeKeywordMapper(),
                                    pc);
        } else if (value instanceof CssPercentage) {
            // value.get() must hold a Double for every numeric value type; otherwise the cast
            // throws ClassCastException.
            double num = ((Double)value.get()).doubleValue();

            // Percentages, numbers and lengths share one range rule: zero is allowed and only
            // negative values raise "negative-value". For example, 0% is kept and -10% is
            // rejected.
            if (num < 0) {
                throw new InvalidParamException("negative-value",
                                                value.toString(), pc);
            } else {
                styleValue = getStylePercentageFromCssPercentage(value);
           }
        } else if (value instanceof CssNumber) {
            double d = ((Double)value.get()).doubleValue();

            // A unitless number is stored as a length, so 12 is accepted as well as 12px.
            if (d >= 0) 
                styleValue =
                        getStyleLengthFromCssNumber(value);
            else
               throw new InvalidParamException("negative-value",
                                                value.toString(), pc);
        } else if (value instanceof CssLength) {
            double num = ((Double)value.get()).doubleValue();

            if (num >= 0)
                styleValue =
                        getStyleLengthFromCssLength(value, pc); 
            else
                throw new InvalidParamException("negative-value",
                                                value.toString(), pc);
        } else {
            // Any other value type is rejected with the generic "value" error.
            throw new InvalidParamException ("value",
                                             value,
                                             getPropertyName(),
                                             pc);
        }
        
        // Priority is set only on the success path; every rejection above throws first.
        setPriority(styleValue);
        return styleValue;       
    }

    public String getPropertyName() {
        return "font-size";
    }          
    
   // Javadoc inherited.
    public void release() {
        super.release();
    }
}
