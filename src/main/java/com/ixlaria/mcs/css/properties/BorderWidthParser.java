package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The CSS specific parser for the border-width property.
 *
 */
public class BorderWidthParser extends PropertyParser implements CssOperator {

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderWidthParser.class);

    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
    }

    // JavaDoc inherited
    public StyleValue parseExpressions(ParserContext pc,
            CssExpression expression) throws InvalidParamException {
        CssValue value = expression.getValue();
        char op = SPACE;
        boolean parameterSet = false;

        // 'inherit' sets all four side widths to one shared StyleInherit, consumes one value and
        // returns null.
        if (value.equals(INHERIT)) {
            StyleProperties sp = pc.getStyleProperties();
            StyleInherit si = new StyleInherit();
            setPriority(si);

            sp.setBorderTopWidth(si);
            sp.setBorderBottomWidth(si);
            sp.setBorderLeftWidth(si);
            sp.setBorderRightWidth(si);
            expression.next();

            return null;
        }

        while (!expression.end()) {
            value = expression.getValue();
            op = expression.getOperator();
            // Only space separators are accepted; for example "1px,2px" fails on the comma.
            if (op != SPACE) {

                // ident oper ident
                String opString = new Character(op).toString();
                throw new InvalidParamException("operator", opString, null, pc);
            }
            if (value == null) {
                break;
            }

            // The total value count chooses how values map to sides. With 1 value, all sides take
            // it. With 2, the first is top/bottom and the second left/right. With 3, top, then
            // left/right, then bottom. With 4, top, right, bottom, left. For example, "1px 2px
            // 3px" gives top=1px, left=right=2px, bottom=3px.
            switch (expression.getCount()) {
                case 1:
                    // setProperty puts the index back after each parse, so one value can be
                    // applied to several sides before next() moves on.
                    setProperty(pc, BorderTopWidthParser.getSingleton(),
                           expression);
                    setProperty(pc, BorderBottomWidthParser.getSingleton(),
                           expression);
                    setProperty(pc, BorderLeftWidthParser.getSingleton(),
                           expression);
                    setProperty(pc, BorderRightWidthParser.getSingleton(),
                           expression);
                    // Each case advances once per value it uses, so a handled count leaves the
                    // expression at its end and the loop stops.
                    expression.next();
                    break;
                case 2:
                    setProperty(pc, BorderTopWidthParser.getSingleton(),
                           expression);
                    setProperty(pc, BorderBottomWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    setProperty(pc, BorderLeftWidthParser.getSingleton(),
                           expression);
                    setProperty(pc, BorderRightWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    break;
                case 3:
                    setProperty(pc, BorderTopWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    setProperty(pc, BorderLeftWidthParser.getSingleton(),
                           expression);
                    setProperty(pc, BorderRightWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    setProperty(pc, BorderBottomWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    break;
                case 4:
                    setProperty(pc, BorderTopWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    setProperty(pc, BorderRightWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    setProperty(pc, BorderBottomWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    setProperty(pc, BorderLeftWidthParser.getSingleton(),
                           expression);
                    expression.next();
                    break;
                default:
                    // any other number of values is ignored
                    expression.next();
                    break;
            } // switch

            parameterSet = false;
        }

        return null;
    }

    /**
     * Helper method that sets expression to the beginning sets expression
     * parser to parse the expression and leaves the expression at the end.
     *
     * @param pc  the parser context
     * @param p  the parser that we use to parse the expression
     * @param e  the expression that the parser p will parse
     *
     * @see StyleProperties
     *
     */
    public void setProperty(ParserContext pc, PropertyParser p,
            CssExpression e) throws InvalidParamException {
        // TODO Check why this was needed?  The parse method should handle
        //      this itself.
        int s = e.getIndex();

        // Each side parser may move the index. Restoring it keeps every side in a group reading
        // the same value.
        p.setImportant(isImportant());
        p.parse(pc, e);

        // Need to return the index to its old position
        e.setIndex(s);
    }

    // javadoc inherited
    public String getPropertyName() {
        return "border-width";
    }
    
    /**
     * A singleton instance of this is stored here.
     */
    private static BorderWidthParser singleton = null;

    /**
     * Returns the BorderWidthParser object to use for this J2EE container.  
     * @return the BorderWidthParser singleton instance
     */
    public static BorderWidthParser getSingleton() {
        if (singleton == null) {
            singleton = new BorderWidthParser();
        }
        return singleton;
    }

    // javadoc inherited
    public void release() {
        super.release();
    }
}
