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
 * PaddingParser This class is the singleton for handling the CSS padding
 * property. The CSS padding property can take one, two, three or four values.
 *
 *  <pre class="NBcode">
PaddingValue:
   Length [unit] Length [unit] Length [unit] Length [unit]
  | Length [unit] Length [unit] Length [unit]
  | Length [unit] Length [unit]
  | Length [unit]
 * </pre>
 *
 * <pre class="NBcode">
 *
 * Single value
 *
 * One value:     padding
 * All sides:     padding: 10px
 *
 *
 * Two values: padding
 * Top &amp; Bottom: padding: 1px 5px
 *
 * Three values:  padding
 * Top: top
 * Left &amp; Right: left/right
 * Bottom: bottom: padding: 1px 4px 3px
 *
 * Four values:   padding
 * top: top
 * right: right
 * bottom: bottom
 * left: left
 *
 * </pre>
 *
 *
 * In MCS this is parsed into separate properties for edge.
 *
 */
public class PaddingParser extends PropertyParser
        implements CssOperator  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PaddingParser.class);

    private static PaddingParser singleton = null;

    public static PaddingParser getSingleton() {
        if (singleton == null) {
            singleton = new PaddingParser();
        } 
        return singleton;
    }

    /**
     * Intentionally empty. Shorthand values are written edge by edge through the four edge
     * parsers, so there is no single property to set here.
     */
    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
    }

    public StyleValue parseExpressions(ParserContext pc, 
                                       CssExpression expr) 
            throws InvalidParamException {
        CssValue cssValue = expr.getValue();
        char operator = SPACE;
        boolean paramSet = false;
        // inherit fills all four edges with one shared StyleInherit instance. Only that one value
        // is consumed, and nothing after it is read.
        if (cssValue.equals(INHERIT)) {
            StyleProperties styleProps = pc.getStyleProperties();
            StyleInherit styleValue = new StyleInherit();
            setPriority(styleValue);
            styleProps.setPaddingTop(styleValue);
            styleProps.setPaddingBottom(styleValue);
            styleProps.setPaddingLeft(styleValue);
            styleProps.setPaddingRight(styleValue);
            expr.next();
            // Every path returns null. Results go straight into the context's style properties,
            // not through the return value.
            return null;
        }
        /*
         * Values must be separated by whitespace; the number of values
         * decides which edges each one is applied to.
         */
        while ((cssValue = expr.getValue()) != null) {
            // Each value must follow a plain space. A comma or slash, as in "1px,2px", is rejected
            // before anything is stored.
            operator = expr.getOperator();
            if (operator != SPACE) {
                String opString = new Character(operator).toString();
                throw new InvalidParamException("operator",
                                                opString,
                                                null,
                                                pc);
            }
            if (cssValue == null) {
                break;
            }
            // The case is picked from the total number of values, not the current position. Each
            // case consumes all of them, so the loop body runs once. For example, "1px 4px 3px"
            // gives top 1px, left and right 4px, and bottom 3px.
            switch (expr.getCount()) {
                case 1:
                    // One value - all sides
                    setProperty(pc, PaddingTopParser.getSingleton(), expr);
                    setProperty(pc, PaddingBottomParser.getSingleton(), expr);
                    setProperty(pc, PaddingLeftParser.getSingleton(), expr);
                    setProperty(pc, PaddingRightParser.getSingleton(), expr);
                    expr.next();
                    break;
                case 2:
                    /*
                     * Two values: top/bottom
                     * left/right
                     */
                    setProperty(pc, PaddingTopParser.getSingleton(), expr);
                    setProperty(pc, PaddingBottomParser.getSingleton(), expr);
                    expr.next();
                    setProperty(pc, PaddingLeftParser.getSingleton(), expr);
                    setProperty(pc, PaddingRightParser.getSingleton(), expr);
                    expr.next();
                    break;
                case 3:
                    /*
                     * Three values: top
                     * left/right
                     * bottom
                     */
                    setProperty(pc, PaddingTopParser.getSingleton(), expr);
                    expr.next();
                    setProperty(pc, PaddingLeftParser.getSingleton(), expr);
                    setProperty(pc, PaddingRightParser.getSingleton(), expr);
                    expr.next();
                    setProperty(pc, PaddingBottomParser.getSingleton(), expr);
                    expr.next();
                    break;
                case 4:
                    /*
                     * Four values: top
                     * right
                     * bottom
                     * left
                     */
                    setProperty(pc, PaddingTopParser.getSingleton(), expr);
                    expr.next();
                    setProperty(pc, PaddingRightParser.getSingleton(), expr);
                    expr.next();
                    setProperty(pc, PaddingBottomParser.getSingleton(), expr);
                    expr.next();
                    setProperty(pc, PaddingLeftParser.getSingleton(), expr);
                    expr.next();
                    break;
                default:
                    // any other number of values is ignored
                    expr.next();
                    break;
            }
        }
        return null;
    }

    /**
     * Parses the current value with the given parser, restoring the
     * expression position afterwards.
     */
    public void setProperty(ParserContext pc, 
                            PropertyParser pp, 
                            CssExpression expr) 
            throws InvalidParamException {
        // The index is saved and restored around the edge parser, so only this class decides when
        // to advance. Without this, an edge parser that moves past the value would leave the next
        // parser reading the following value.
        int exprIndex = expr.getIndex();
        pp.setImportant(isImportant());
        pp.parse(pc, expr);
        expr.setIndex(exprIndex);
    }

    public String getPropertyName() {
        return "padding";
    }

    public void release() {
        super.release();
    }
}
