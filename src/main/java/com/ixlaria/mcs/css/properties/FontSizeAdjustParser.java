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
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Parses the font-size-adjust property. Only none, inherit or a number is accepted; every other
 * value is rejected.
 */
public class FontSizeAdjustParser extends PropertyParser 
    implements CssFontConstants, CssOperator {
    
    /**
     * The copyright statement.
     */
    private static String mark =
            "(c) Acme Widgets Inc 2002. All Rights Reserved.";

    /**
     * Used for logging.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(FontSizeAdjustParser.class);

    /** 
     * There is only ever one FontSizeAdjustParser, so it is statically held here.
     */
    private static FontSizeAdjustParser singleton = null;

    /** 
     * Returns the property.
     * <p>
     * This method ensures that only one FontSizeAdjustParser
     * exists, and returns a reference to that one.
     *
     * @return The PropertyParser object described 
     */
    public static FontSizeAdjustParser getSingleton () {
        if (singleton == null) {
            singleton = new FontSizeAdjustParser();
        }
        return singleton;
    }

      /**
     * Sets the font-size-adjust value on the given style properties.
     *
     * @param styleProperties The StyleProperties to which the result of this
     *                        subclass of PropertyParser are to be added.
     * @param styleValue The StyleValue object contructed as a result of this
     *                   subclass of PropertyParser.
     */
    public void setStyleProperties(StyleProperties styleProperties, 
                                   StyleValue styleValue) {
        styleProperties.setFontSizeAdjust(styleValue);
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
        
        // "none" is the only keyword accepted here. Any other identifier, length or percentage
        // falls through to the exception.
        if (value.equals(PropertyParser.NONE)) {
            styleValue =
                    getStyleKeyword(value,
                                    kmf.getFontSizeAdjustKeywordMapper(),
                                    pc);
        } else if (value.equals(PropertyParser.INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssNumber) {
            // The number is kept as a plain number rather than converted to a length, unlike
            // font-size.
            styleValue =
                    getStyleNumberFromCssNumber(value);
        } else {
            // Thrown before setPriority, so nothing is prioritised or returned for a rejected
            // value.
            throw new InvalidParamException ("value", expression.getValue(),
                                             getPropertyName(), pc);
        }
        
        setPriority(styleValue);
        return styleValue;       
    }

    public String getPropertyName() {
        return "font-size-adjust";
    }   

    // Javadoc inherited.
    public void release() {
        super.release();
    }
}
