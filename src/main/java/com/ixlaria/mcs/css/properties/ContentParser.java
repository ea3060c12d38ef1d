package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssString;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Provides a parser for the content property.
 * 
 * @todo need to do proper parsing of CSS parameters (specs: http://www.w3.org/TR/REC-CSS2/generate.html#propdef-content) 
 */
public class ContentParser
        extends PropertyParser {

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(ContentParser.class);

    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties, StyleValue styleValue) {
        styleProperties.setContent(styleValue);
    }

    // JavaDoc inherited
    public StyleValue parseExpressions(ParserContext pc, CssExpression expression)
            throws InvalidParamException {

        StyleValue styleValue = null;
        // Only the first value is examined, and this method does not advance the expression.
        CssValue value = expression.getValue();
        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();

        // 'inherit' is tested first, so it is never looked up as a content keyword.
        if (value.equals(INHERIT)) {
            styleValue = new StyleInherit();
        } else if (value instanceof CssIdent) {
            // handle ident list
            String s = getUnquotedString(value);
            // Identifiers must resolve through the context's content keyword mapper.
            styleValue = getStyleKeyword(s, kmf.getContentKeywordMapper(), pc);
        } else if (value instanceof CssString) {
            // handle string value for now
            styleValue = getStyleStringFromString(getUnquotedString(value));
        } else {
            // Any other value type, for example a number, is rejected and reported against
            // "content".
            throw new InvalidParamException("value", value,
                    getPropertyName(), pc);
        }

        // Priority is applied to the value from whichever branch produced it.
        setPriority(styleValue);

        return styleValue;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "content";
    }
   
    /**
     * A singleton instance of this is stored here.
     */
    private static ContentParser singleton =
            new ContentParser();

    /**
     * Get the singleton instance of this class.
     *
     * @return the ContentParser singleton instance.
     */
    public static ContentParser getSingleton() {
        // The instance is created when the class loads, so no null check is needed here. The
        // protected constructor keeps other code on this shared instance.
        return singleton;
    }

    /**
     * Instances should only be created by this class.
     */
    protected ContentParser () {}

}
