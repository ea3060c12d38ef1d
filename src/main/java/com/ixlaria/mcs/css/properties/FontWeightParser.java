package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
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
 *
 * Parses and stores the value for the font-weight property.
 */
public class FontWeightParser extends PropertyParser 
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
            LocalizationFactory.createLogger(FontWeightParser.class); 
    
    /** 
     * There is only ever one FontWeightParser, so it is statically held here.
     */
    private static FontWeightParser singleton = null;

    /** 
     * Returns the property.
     * <p>
     * This method ensures that only one FontWeightParser
     * exists, and returns a reference to that one.
     *
     * @return The PropertyParser object described 
     */
    public static FontWeightParser getSingleton () {
        if (singleton == null) {
            singleton = new FontWeightParser();
        }
        return singleton;
    }

      /**
     * Sets the font-weight value on the given style properties.
     *
     * @param styleProperties The StyleProperties to which the result of this
     *                        subclass of PropertyParser are to be added.
     * @param styleValue The StyleValue object contructed as a result of this
     *                   subclass of PropertyParser.
     */
    public void setStyleProperties(StyleProperties styleProperties, 
                                   StyleValue styleValue) {
        styleProperties.setFontWeight(styleValue);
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
        
        // Checked before the identifier branch so inherit is not looked up as a font weight
        // keyword.
        if (value.equals(PropertyParser.INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssIdent) {
            styleValue =
                    getStyleKeyword(value,
                                    kmf.getFontWeightKeywordMapper(),
                                    pc);
        } else if (value instanceof CssNumber) {

            // The number is truncated toward zero and looked up as its decimal text in the same
            // mapper as the named weights. So 700 and 700.9 both become "700". Whether a given
            // number is valid is decided by that mapper, not here.
            int weight = ((Double)value.get()).intValue();
            
            styleValue =
                    getStyleKeyword(Integer.toString(weight),
                            kmf.getFontWeightKeywordMapper(),
                            pc);
        } else {
               // Lengths, percentages and any other value types are rejected.
               throw new InvalidParamException (
                "value", expression.getValue(), getPropertyName(), pc);
        }

        // Reached only when inherit was seen or the mapper returned a keyword.
        setPriority(styleValue);
        return styleValue;
    }

    // Javadoc inherited.
    public String getPropertyName() {
        return "font-weight";
    }           
    
    // Javadoc inherited.
    public void release() {
        super.release();
    }
}
