package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Parses the 'font' property.
 */
public class FontParser extends PropertyParser
        implements CssOperator {
    /**
     * The copyright statement.
     */
    private static String mark =
            "(c) Acme Widgets Inc 2002. All Rights Reserved.";        

    /**
     * The Logger
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(
                    FontParser.class);   

    /** 
     * There is only ever one FontParser, so it is statically held here.
     */
    private static FontParser singleton = null;

    /** 
     * Returns the property.
     * <p>
     * This method ensures that only one FontParser
     * exists, and returns a reference to that one.
     *
     * @return The PropertyParser object described 
     */
    public static FontParser getSingleton () {
        // Created lazily on the first call; every later call returns that same instance.
        if (singleton == null) {
            singleton = new FontParser();
        }
        return singleton;
    }

      /**
     * The shorthand property sets its values through the individual font
     * properties, so nothing is done here.
     */
    public void setStyleProperties(StyleProperties styleProperties, 
                                   StyleValue styleValue) {};

    /**
     * Parses the expressions making up the value for this property.
     * <p>
     * The individual font properties are set on the style properties of the
     * parser context; this method always returns null.
     *
     * @return null
     * @param pc The ParserContext object
     * @param expression The CssExpression to process
     * @throws InvalidParamException when a problem has been encountered 
     *                               with an expression parameter.
     */
    public StyleValue parseExpressions (ParserContext pc, 
                                        CssExpression expression) 
        throws InvalidParamException {
      
        CssValue value = expression.getValue();
        char op = SPACE;
        StyleValue styleValue = null;
        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();
                
        StyleProperties sp;

        // "inherit" applies to every longhand the shorthand covers. All six receive the same
        // StyleInherit instance, and the token is consumed before returning.
        if (value.equals(PropertyParser.INHERIT)) {
            sp = pc.getStyleProperties();
            StyleInherit si = new StyleInherit();
            setPriority(si);
            
            sp.setFontStyle(si);
            sp.setFontVariant(si);
            sp.setFontWeight(si);
            sp.setFontSize(si);
            sp.setLineHeight(si);
            sp.setFontFamily(si);            
            
            expression.next();
            return null;
        }
        // First look for the system font names.
        if (value instanceof CssIdent) {
            // A system font keyword is a complete value on its own. If the mapper rejects the
            // identifier, the exception is caught before expression.next() runs, so the same token
            // is retried by the longhand parsers below.
            try {
                styleValue = getStyleKeyword(value, 
                                             kmf.getMarinerSystemFontKeywordMapper(),
                                             pc);
                expression.next();
                 sp = pc.getStyleProperties();
                setPriority(styleValue);
                sp.setMarinerSystemFont(styleValue);

                return null;
            } catch(InvalidParamException ip) {
                // Ignore.
            }
        }
              
        // Each token is offered to the longhand parsers in a fixed order: style, variant, weight,
        // size, line height, family. The first parser that accepts it wins, so reordering changes
        // where an ambiguous token lands. For example, a plain number is tried as a font weight
        // before it is tried as a font size.
        while ((value = expression.getValue()) != null) {
            int index = expression.getIndex();
            boolean afterSlash = (op == SLASH);
            op = expression.getOperator();

            if (value == null) {
                // nothing left to process
                break;
            } 
            
            if (afterSlash) {
                try {
                    // The token after a slash is the line height.
                    setProperty(pc,
                                LineHeightParser.getSingleton(), expression);
                } catch (InvalidParamException ip) {
                }
                if (expression.getIndex() == index) {
                    expression.next();
                }
                continue;
            }

            boolean parameterSet = false;
            
            try {
                // Try FontStyle
                setProperty(pc, getPropertyParser(
                        StylePropertyDetails.FONT_STYLE, pc), expression);

                parameterSet = true;
            } catch (InvalidParamException ip) {
            }

            if (parameterSet == false) {
                try {
                    // Try FontVariant
                    setProperty(pc, getPropertyParser(
                            StylePropertyDetails.FONT_VARIANT, pc), expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                } 
            }
                        
            if (parameterSet == false) {
                try {
                    // Try FontWeight 
                    setProperty(pc,
                                FontWeightParser.getSingleton(), expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                }
            }
            
            if (parameterSet == false) {
                try {
                    // Try FontSize 
                    setProperty(pc,
                                FontSizeParser.getSingleton(), expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                }
            }

            if (parameterSet == false) {
                try {
                    // Try LineHeight.
                    setProperty(pc,
                                LineHeightParser.getSingleton(), expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                }
            }        

            // Font family is the last candidate. A token that every parser rejects is dropped
            // without an error.
            if (parameterSet == false) {
                // XXX Probably need some exception recording here.
                try {
                    // Try FontFamily
                    setProperty(pc,
                                FontFamilyParser.getSingleton(), expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                    // XXX ??? set a meaningful exception for the whole lot
                }
            }
            parameterSet = false;
            // Advances one token unless the parser that accepted it already did, so an unmatched
            // token cannot stall the loop.
            if (expression.getIndex() == index) {
                expression.next();
            }
        }
        return null;        
     }

    /**
     * All font property parsing is delegated to the individual properties.
     */
    public void setProperty(ParserContext pc,
                            PropertyParser p,
                            CssExpression e) throws InvalidParamException {
        // This is where the shorthand hands the current token to a longhand parser. An
        // InvalidParamException thrown here tells parseExpressions to try the next candidate.
        p.setImportant(isImportant());
        p.setStyleProperties(pc.getStyleProperties(), p.parseExpressions(pc, e));
    }

    /**
     * Return property name
     */
    public String getPropertyName() {
        return "font";
    }           
   
    // Javadoc inherited.
    public void release() {
        super.release();
    }
}
