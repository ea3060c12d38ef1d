package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The CSS specific parser for the border-top property. Just takes the string
 * and makes it Nice.
 *
 * @todo this needs testing
 *
 */
public class BorderTopParser extends PropertyParser implements CssOperator {

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderTopParser.class);

    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
    }

    // JavaDoc inherited
    public StyleValue parseExpressions(ParserContext pc,
            CssExpression expression) throws InvalidParamException {
        CssValue value = expression.getValue();
        char op = SPACE;

        // 'inherit' sets style, colour and width to one shared StyleInherit and consumes a single
        // value. Like the normal path, it returns null because results are written straight into
        // the context's style properties.
        if (value.equals(INHERIT)) {
            StyleProperties sp = pc.getStyleProperties();
            StyleInherit si = new StyleInherit();
            setPriority(si);

            sp.setBorderTopStyle(si);
            sp.setBorderTopColor(si);
            sp.setBorderTopWidth(si);
            expression.next();

            return null;
        }

        // Each value is tried as width, then style, then colour. The first parser that accepts it
        // wins, and a value that none accept is skipped without an error.
        while ((value = expression.getValue()) != null) {
            int index = expression.getIndex();
            op = expression.getOperator();
            // Only space separators are accepted between values; for example "1px,solid" fails on
            // the comma.
            if (op != SPACE) {

                // ident operator ident
                String opString = new Character(op).toString();
                throw new InvalidParamException("operator", opString, null, pc);
            }
            if (value == null) {
                break;
            }

            // This function searches half n squared passes.
            boolean parameterSet = false;

            // try width
            try {
                // A width failure is expected for style and colour values, so the exception is
                // swallowed and the next parser is tried.
                setProperty(pc, BorderTopWidthParser.getSingleton(), expression);
                parameterSet = true;
            } catch (InvalidParamException ip) {
                // Ignored
            }

            // try style
            if (!parameterSet) {
                try {
                    setProperty(pc, this.getPropertyParser(
                            StylePropertyDetails.BORDER_TOP_STYLE, pc),
                            expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                    // Ignored
                }
            }

            // try color
            if (!parameterSet) {
                try {
                    setProperty(pc, BorderTopColorParser.getSingleton(), expression);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                    // Ignored
                }
            }
            parameterSet = false;

            // Moves on past the value unless the parser that took it already did.
            if (expression.getIndex() == index) {
                expression.next();
            }
        }

        return null;
    }

    /**
     * Helper method that uses the parser p to parse the expression.
     *
     * @param  pc  the parser context that we use for error reporting
     * @param  p  the parser that we should use to parse the expression
     * @param  e  the expression that the parser p should parse
     *
     * @see StyleProperties
     */
    public void setProperty(ParserContext pc, PropertyParser p,
            CssExpression e) throws InvalidParamException {
        // parseExpressions, unlike parse, throws when p does not accept the value.
        p.setImportant(isImportant());
        p.setStyleProperties(pc.getStyleProperties(), p.parseExpressions(pc, e));
    }

    // javadoc inherited
    public String getPropertyName() {
        return "border-top";
    }
    
    /**
     * A singleton instance of this is stored here.
     */
    private static BorderTopParser singleton = null;

    /**
     * Returns the BorderTopParser object to use for this J2EE container.  
     * @return the BorderTopParser singleton instance
     */
    public static BorderTopParser getSingleton() {
        if (singleton == null) {
            singleton = new BorderTopParser();
        }
        return singleton;
    }

    // javadoc inherited
    public void release() {
        super.release();
    }
}
