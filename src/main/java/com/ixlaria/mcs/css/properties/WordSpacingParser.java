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
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class is used to parse the 'word-spacing' property.
 */
public class WordSpacingParser extends PropertyParser {
    
    private static String mark ="(c) Sample Corp 2002. "
            + "All Rights Reserved.";
    
    /**
     * Logger for this class.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(WordSpacingParser.class);
    
    /**
     * Local reference to the only instance of this class. This class
     * is a singleton because there is no need for more than one
     * instance of the object. 
     */
    private static WordSpacingParser singleton = null;
    
    /**
     * The public method used to get a handle to the singleton instance
     * of this class.
     *
     * @return WordSpacingParser - the singleton instance of this class 
     */    
    public static WordSpacingParser getSingleton() {
        // Lazily created without synchronization, so two threads may briefly see different
        // instances.
        if (singleton == null) {
            singleton = new WordSpacingParser();
        }
        return singleton;
    }


    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        styleProperties.setWordSpacing(styleValue);
    }  
    
    /**
     * Parse the expression of value and produce a <code>StyleValue</code>
     * instance.
     *
     * @param pc A reference to the parser context (to allow access to
     *           resources like keyword mappers, etc).  Must not be <code>null
     *           </code>.
     * @param ce The css expression representing the value of the expression.
     * Must not be <code>null</code>.
     * @return StyleValue - the <code>StyleValue</code> object which
     * represents the value of the property.
     */
    public StyleValue parseExpressions(ParserContext pc, CssExpression ce)
            throws InvalidParamException {
        StyleValue styleValue = null;
        CssValue value = null;
            // Only the first component of the expression is read; any further components are
            // ignored.
            value = ce.getValue();

        KeywordMapperFactory kmf =
           pc.getKeywordMapperFactory();

            if (value.equals(INHERIT)) {
                styleValue = new StyleInherit();

            } else if (value instanceof CssLength) {
                // Negative lengths are rejected, so "-1px" raises "negative-value" with this
                // property's name.
                if (!isPositive(value)) {
                    throw new InvalidParamException(
                            "negative-value",
                            value.get().toString(), getPropertyName(), pc);
                }
                styleValue = getStyleLengthFromCssLength(value, pc);
            } else if (value instanceof CssNumber) { 
                if (!isPositive(value)) {
                    throw new InvalidParamException(
                            "negative-value",
                            value.get().toString(), getPropertyName(), pc);
                }
                styleValue = getStyleLengthFromCssNumber(value);
            } else if (value instanceof CssIdent) {
                // Identifiers are mapped by the word-spacing keyword mapper; percentages are not
                // accepted and fall through to the error below.
                styleValue = getStyleKeyword(value,
                    kmf.getWordSpacingKeywordMapper(), pc);
            } else {
               // The error text comes from value.toString() rather than the expression, unlike the
               // sibling parsers.
               throw new InvalidParamException("value",
                   value.toString(), getPropertyName(), pc);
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
        return "word-spacing";
    }
    
    public void release() {
        super.release();
    }
}
