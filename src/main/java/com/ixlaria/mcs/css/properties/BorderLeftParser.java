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
 * This class Handles parsing of the "border-left" css shorthand property This
 * method sets the properties border-left-width, border-left-style and
 * border-left-color. These properties have their own parsers associated with
 * them
 */

public class BorderLeftParser
        extends PropertyParser
        implements CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderLeftParser.class);

    /**
     * Single instance of BorderLeftParser
     */
    private static BorderLeftParser singleton = null;

    /**
     * Returns a singleton instance of the BorderLeftParser
     */
    public static BorderLeftParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (singleton == null) {
            singleton = new BorderLeftParser();
        }
        return singleton;
    }

    /**
     * Override the method inherited from Parser class
     *
     * @param styleProperties :
     *            StyleProperties class
     * @param styleValue :
     *            StyleValue class
     */
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue styleValue) {
    }

    /**
     * Parses the border-left shorthand into its width, style and color
     * properties
     *
     * @param pc :
     *            ParserContext class
     * @param e :
     *            CssExpression for the border-left property
     * @return null, the properties are set directly
     * @throws InvalidParamException
     */
    public StyleValue parseExpressions(ParserContext pc, CssExpression e)
            throws InvalidParamException {

        // decide on which value we have

        CssValue v = e.getValue();
        // checking for inherit
        if (v.equals(PropertyParser.INHERIT)) {
            // get the properties for this pc
            StyleProperties sp = pc.getStyleProperties();
            // One StyleInherit instance is shared by all three left border properties, so
            // "inherit" applies to width, style and color together.
            StyleInherit si = new StyleInherit();
            setPriority(si);
            // inherit all the border-left properties
            sp.setBorderLeftStyle(si);
            sp.setBorderLeftColor(si);
            sp.setBorderLeftWidth(si);
            // Consumes the inherit token and returns at once. Any values after "inherit" are never
            // examined.
            e.next();
            return null;
        }

        // The operator should be a space value
        char op = SPACE;
        // Records whether any longhand parser accepted the current token.
        boolean parameterSet;

        // parsing the value
        while ((v = e.getValue()) != null) {
            int index = e.getIndex();
            // Values in the shorthand must be separated by spaces. Any other operator rejects the
            // whole declaration with an exception.
            op = e.getOperator();
            // check the operator
            if (op != SPACE) {
                String opString = new Character(op).toString();
                throw new InvalidParamException("operator", opString, null,
                                                pc);
            }

            if (v == null) {
                break;
            }

            parameterSet = false;

            // Tries width first, then style, then color. The first parser that accepts the token
            // wins, so later parsers never see it.
            try {
                setProperty(pc, BorderLeftWidthParser.getSingleton(), e);
                parameterSet = true;
            } catch (InvalidParamException ip) {
                // ignore it.
            }

            // Only the style parser is looked up through the context; width and color use fixed
            // singletons.
            if (!parameterSet) {
                try {
                    setProperty(pc, getPropertyParser(
                            StylePropertyDetails.BORDER_LEFT_STYLE, pc), e);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                    // ignore it.
                }
            }

            if (!parameterSet) {
                try {
                    // Color is the last attempt. If this parser also fails, the token is dropped
                    // without an error.
                    setProperty(pc, BorderLeftColorParser.getSingleton(), e);
                    parameterSet = true;
                } catch (InvalidParamException ip) {
                    // ignore it.
                }
            }

            parameterSet = false;
            // Advances one token unless the parser that took it already did. Each value is
            // therefore tried exactly once.
            if (e.getIndex() == index) {
                e.next();
            }
        }
        // Returns null because the longhands are stored by the individual parsers, not returned.
        return null;
    }

    /**
     * Parses the expression with the given border-left property parser
     *
     * @param pc :
     *            ParserContext class
     * @param p :
     *            PropertyParser for the border-left property
     * @param e :
     *            CssExpression for the border-left property
     * @throws InvalidParamException
     */
    public void setProperty(ParserContext pc, PropertyParser p, CssExpression e)
            throws InvalidParamException {
        // parseExpressions, unlike parse, throws when p does not accept the value.
        p.setImportant(isImportant());
        p.setStyleProperties(pc.getStyleProperties(), p.parseExpressions(pc, e));
    }

    /**
     * This method get the Identity String of this property
     *
     * @return the String that identifies this property
     */
    public String getPropertyName() {
        return "border-left";
    }

    public void release() {
        super.release();
    }
}
