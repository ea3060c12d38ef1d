package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssPercentage;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class is used to parse the 'vertical-align' property.
 */
public class VerticalAlignParser extends PropertyParser {
    
    private static String mark ="(c) Sample Corp 2002. "
            + "All Rights Reserved.";
    
    /**
     * Logger for this class.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(VerticalAlignParser.class);

    /**
     * Local reference to the only instance of this class. This class
     * is a singleton because there is no need for more than one
     * instance of the object.
     */
    private static VerticalAlignParser singleton = null;
    
    /**
     * The public method used to get a handle to the singleton instance
     * of this class.
     *
     * @return VerticalAlignParser - the singleton instance of this class
     */    
    public static VerticalAlignParser getSingleton() {
        // Lazily created and not synchronized, so concurrent first calls may each create an
        // instance.
        if (singleton == null) {
            singleton = new VerticalAlignParser();
        }
        return singleton;
    }


    public void setStyleProperties(StyleProperties styleProperties, 
            StyleValue styleValue) {
        styleProperties.setVerticalAlign(styleValue);
    }  
    
    
     /**
      * Parse the expression of value into a <code>StyleValue</code> instance.
      *
      * @param pc A reference to the parser context (to allow access to
      *           resources like keyword mappers, etc).  Must not be <code>null
      *           </code>.
      * @param ce The Css Expression object which contains the value of the
      * property. Must not be <code>null</code>
      * @return StyleValue - the <code>StyleValue</code> object which
      * represents the value of the property.
      */
     public StyleValue parseExpressions(ParserContext pc, CssExpression ce)
             throws InvalidParamException {
        StyleValue styleValue = null;

        CssValue value = ce.getValue();

        // The factory is fetched up front but used only when the value is an identifier.
        KeywordMapperFactory kmf =
           pc.getKeywordMapperFactory();
        // Check to see if this is 'inherit'.
        if (value.equals(INHERIT)) {
           styleValue = new StyleInherit();
        } else {
            // If it is a number, percentage, linear unit or a
            // keyword then process accordingly.
            if (value instanceof CssIdent) {
                // Keywords are resolved through the vertical-align mapper; an identifier unknown
                // to that mapper is rejected inside getStyleKeyword.
                styleValue = getStyleKeyword(value,
                    kmf.getVerticalAlignKeywordMapper(), pc);
            } else if (value instanceof CssLength) {
                // Negative lengths are refused here even though they are lengths, so "-2px" fails
                // with "negative-value".
                if (!isPositive(value)) {
                    throw new InvalidParamException(
                            "negative-value",
                            value.get().toString(), getPropertyName(), pc);
                 }
                 styleValue = getStyleLengthFromCssLength(value, pc);
            } else if (value instanceof CssPercentage) {
                // Percentages follow the same rule as lengths: the sign is checked before
                // conversion.
                if (!isPositive(value)) {
                    throw new InvalidParamException(
                            "negative-value",
                            value.get().toString(), getPropertyName(), pc);
                }
                styleValue = getStylePercentageFromCssPercentage(value);
            } else if (value instanceof CssNumber) {
               if (!isPositive(value)) {
                    throw new InvalidParamException(
                            "negative-value",
                            value.get().toString(), getPropertyName(), pc);
                }
                // A bare number becomes a length value, matching how lengths are stored for this
                // property.
                styleValue = getStyleLengthFromCssNumber(value);
             } else {
                 // Reports the first expression component, the only one this method examines.
                 throw new InvalidParamException("value",
                     ce.getValue(), getPropertyName(), pc);
             }
        }
         // Set the priority that is specified in the CssExpression.
        setPriority(styleValue);
        return styleValue;
    }    
    
    /**
     * the property name represented by this class
     * 
     * @return String - the name of the css property represented by this class 
     */
    public String getPropertyName() {
        return "vertical-align";
    }
    
    public void release() {
        super.release();
    }
}
