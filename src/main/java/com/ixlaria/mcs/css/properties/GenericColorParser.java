/*
 * Turns a single colour token from a CSS expression into a theme style value for concrete colour
 * property parsers. parseExpressions handles inherit itself and otherwise passes the token to
 * getStyleValue, which maps identifiers and parsed colours to a keyword, a named colour, a packed
 * RGB integer or separate red, green and blue components. The supportsTransparent flag decides
 * whether the identifier transparent becomes a keyword rather than a colour name. A token that is
 * neither an identifier nor a colour, or a colour followed by a non-space operator, raises
 * InvalidParamException.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssColor;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.css.values.RGB;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleColor;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This abstract class will parse a color value.
 */
public abstract class GenericColorParser extends PropertyParser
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
            LocalizationFactory.createLogger(GenericColorParser.class);

    /**
     * Defaults to false, so transparent is treated as an ordinary colour name until
     * setSupportsTransparent(true) is called; the two-argument getStyleValue reads it on every
     * call.
     */
    protected boolean supportsTransparent = false; 

    /**
     * Constructs a invariant Property Instance from a CssValue.
     * @param value CssValue of constant <code>StyleValue</code>.
     * @param pc ParserContext.
     * @return invariant instance of StyleValue.
     */
    protected StyleValue getStyleValue (CssValue value, ParserContext pc) 
            throws InvalidParamException {
                // Passes the instance flag, so the result depends on the last
                // setSupportsTransparent call made on this parser.
                return getStyleValue (value, pc, supportsTransparent); 
            }

    /**
     * As described above but with the support for the transparent keyword
     * given explicitly.
     */
    protected StyleValue getStyleValue (
            CssValue value, ParserContext pc, boolean supportsTransparentValue) 
            throws InvalidParamException {
        StyleValue styleValue = null;
        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();
            // XXX optimise by replacing pairs of digit with single digit.
            // Make use of radix conversion.
        if (value instanceof CssIdent) { 

            // The check is case-sensitive string equality on the identifier text and is made only
            // when transparency is allowed.
            if (supportsTransparentValue && "transparent".equals(
            (String)value.get())) {
                StyleKeyword sc = new StyleKeyword();
                // The enumeration index comes from the background-colour keyword mapper whichever
                // colour property is being parsed.
                sc.setEnumerationValue(getKeywordIndex("transparent", 
                    kmf.getBackgroundColorKeywordMapper(),
                    pc));                             
                styleValue = sc;
            } else {
                // Other identifiers go through CssColor, so its colour string rather than the raw
                // identifier is looked up in the colour name mapper.
                CssColor c = new CssColor();
                c.set((String)value.get(), pc); 
                StyleColor sc = new StyleColor() ;
                sc.setName(getKeywordIndex(c.getColorString(),
                                           kmf.getColorNameKeywordMapper(), 
                                           pc));
                // named colour
                sc.setType(0);
                styleValue = sc;
            }
        } else if (value instanceof CssColor) {
            // The type field records the form stored: 0 for a named colour, 1 for a packed hex
            // value, 2 for separate components.
            StyleColor sc = new StyleColor() ;
            switch (((CssColor)value).getType()) {
            case 0:
                // named colour
                sc.setName(getKeywordIndex(((CssColor)value).getColorString(),
                                           kmf.getColorNameKeywordMapper(), pc));
                sc.setType (0);
                break;
            case 1: {
                    RGB rgb = ((CssColor)value).getRGB();
                    String hashColour = rgb.getHashColor();
                    if (hashColour == null) {
                        // separate red, green and blue components
                        sc.setRed((Double)rgb.getRed());
                        sc.setGreen((Double)rgb.getGreen());
                        sc.setBlue((Double)rgb.getBlue());
                        sc.setType (2);
                    } else {
                        // #ff00ff
                        if (hashColour.length()==3) {
                            // #fff -> #ffffff
                            StringBuffer digits = new StringBuffer(6);			
                            // A three-digit form doubles each digit before parsing, for example
                            // "f0a" becomes "ff00aa", which base 16 turns into 16711850.
                            for (int i = 0; i < 3; i++) {
                                digits.append(hashColour.charAt(i));
                                digits.append(hashColour.charAt(i));
                            }
                            sc.setRGB(Integer.parseInt(digits.toString(), 16));
                        } else {
                            // Other hash strings are parsed directly in base 16; six digits give
                            // at most ffffff, which is 16777215.
                            sc.setRGB(Integer.parseInt(hashColour, 16));
                        }
                        sc.setType (1);
                    }
                    break;
                }
            }
            styleValue = sc;
        } else {
            throw new InvalidParamException ("value", 
                                             value.toString(), 
                                             getPropertyName(), 
                                             pc);
        }
        return styleValue;
    }

    /**
     * Parses an Expression representing a color value as its argument.
     *
     * @param pc ParserContext object
     * @param expression The CssExpression object to process
     */
    public StyleValue parseExpressions(ParserContext pc, 
                                       CssExpression expression) 
            throws InvalidParamException {
        StyleValue styleValue = null;
        CssValue value = expression.getValue();
        if (value.equals(PropertyParser.INHERIT)) {
            styleValue = new StyleInherit();
        } else {
                // The operator is read before conversion; any operator other than a space after
                // the colour, such as a comma or slash, rejects the value and reports that
                // operator character.
                char op = expression.getOperator();
            styleValue = getStyleValue(value, pc);
            if (op != SPACE) {

                String opString = new Character(op).toString();
                throw new InvalidParamException("operator", opString, null, pc);
            } else {
                expression.next();
            }
        }
        
        // Priority is applied to whichever value was built, StyleInherit included; the inherit
        // branch does not call next() before end().
        setPriority(styleValue);
        expression.end();
        return styleValue;
    }

    public void setSupportsTransparent(boolean supportsTransparent) {
        this.supportsTransparent = supportsTransparent;
    }
    
    public boolean isSupportsTransparent() {
        return supportsTransparent;
    }
    
    // Javadoc inherited.
    public void release() {
        super.release();
    }
}
