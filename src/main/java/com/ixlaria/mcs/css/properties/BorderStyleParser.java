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
 * This class parses the shorthand property "border-style"
 */
public class BorderStyleParser extends PropertyParser implements CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderStyleParser.class);

    /**
     * Single instance of BorderStyleParser
     */
    private static BorderStyleParser singleton = null;

    /**
     * Returns a singleton instance of the BorderStyleParser
     */
    public static BorderStyleParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (BorderStyleParser.singleton == null) {
            BorderStyleParser.singleton = new BorderStyleParser();
        }
        return BorderStyleParser.singleton;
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
     * Parses the border-style shorthand into the style of each of the four
     * borders
     *
     * @param pc
     *            ParserContext class
     * @param e
     *            CssExpression for the border-style property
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
            // One StyleInherit instance is shared by all four sides.
            StyleInherit si = new StyleInherit();
            setPriority(si);
            //inherit the values from the parent element.
            sp.setBorderTopStyle(si);
            sp.setBorderBottomStyle(si);
            sp.setBorderLeftStyle(si);
            sp.setBorderRightStyle(si);
            // Consumes the inherit token and returns at once. Any values after "inherit" are never
            // examined.
            e.next();
            return null;
        }

        // The operator should be a space value
        char op = SPACE;

        PropertyParser borderTopStyle;
        PropertyParser borderBottomStyle;
        PropertyParser borderLeftStyle;
        PropertyParser borderRightStyle;

        // The four side parsers are fetched once, before any token is read.
        borderTopStyle = getPropertyParser(StylePropertyDetails.BORDER_TOP_STYLE,pc);
        borderBottomStyle = getPropertyParser(StylePropertyDetails.BORDER_BOTTOM_STYLE,pc);
        borderLeftStyle = getPropertyParser(StylePropertyDetails.BORDER_LEFT_STYLE,pc);
        borderRightStyle = getPropertyParser(StylePropertyDetails.BORDER_RIGHT_STYLE,pc);

        // parsing the value
        while ((v = e.getValue()) != null) {
            // Values must be separated by spaces. Any other operator rejects the whole declaration
            // with an exception.
            op = e.getOperator();

            // check the operator
            if (op != SPACE) {
                String opString = new Character(op).toString();
                throw new InvalidParamException("operator", opString, null, pc);
            }

            if (v == null) {
                break;
            }
            // Each case advances e by as many tokens as the count it handles. Unlike the left and
            // right shorthands, a parse failure here propagates instead of being skipped.
            switch (e.getCount()) {
                // One value sets all four sides, e.g. "solid" makes every border solid.
                case 1:
                    // set all the properties to the same val
                    setProperty(pc, borderTopStyle, e);
                    setProperty(pc, borderBottomStyle, e);
                    setProperty(pc, borderLeftStyle, e);
                    setProperty(pc, borderRightStyle, e);
                    e.next();
                    break;
                // For "solid dashed", top and bottom become solid and left and right become
                // dashed.
                case 2:
                    //  set the top and bottom values to the first value
                    setProperty(pc, borderTopStyle, e);
                    setProperty(pc, borderBottomStyle, e);
                    e.next();
                    //  set the left and right values to the second value
                    setProperty(pc, borderLeftStyle, e);
                    setProperty(pc, borderRightStyle, e);
                    e.next();
                    break;
                // For "solid dashed dotted", top is solid, left and right are dashed, and bottom
                // is dotted.
                case 3:
                    //  set the top value to the first value
                    setProperty(pc, borderTopStyle, e);
                    e.next();
                    //  set the left and right values to the second value
                    setProperty(pc, borderLeftStyle, e);
                    setProperty(pc, borderRightStyle, e);
                    e.next();
                    // set the bottom value to the third value
                    setProperty(pc, borderBottomStyle, e);
                    e.next();
                    break;
                // Clockwise from the top: "a b c d" gives top a, right b, bottom c, left d.
                case 4:
                    // set the properties accordingly
                    setProperty(pc, borderTopStyle, e);
                    e.next();
                    setProperty(pc, borderRightStyle, e);
                    e.next();
                    setProperty(pc, borderBottomStyle, e);
                    e.next();
                    setProperty(pc, borderLeftStyle, e);
                    e.next();
                    break;
                // With more than four values, each pass skips one token. No side is set and no
                // error is raised.
                default:
                    // any other number of values is ignored
                    e.next();
                    break;
            }
        }
        return null;
    }

    /**
     * Method used for setting the border-style property to a parser
     *
     * @param pc
     *            ParserContext class
     * @param p
     *            PropertyParser for the border-style property
     * @param e
     *            CssExpression for the border-style property
     * @throws InvalidParamException
     */
    public void setProperty(ParserContext pc, PropertyParser p, CssExpression e)
            throws InvalidParamException {
        // since we are setting different properties to the same value
        // the index of e never gets updated. So save the index
        // reset the index after we are done parsing the value
        int oldIndex = e.getIndex();
        // Several sides read the same token, so only the caller advances e with next(). If parse
        // throws, the index is not restored.
        p.setImportant(isImportant());
        p.parse(pc, e);
        e.setIndex(oldIndex);
    }

    /**
     * This method get the Identity String of this property
     *
     * @return the String that identifies this property
     */
    public String getPropertyName() {
        return "border-style";
    }

    public void release() {
        super.release();
    }
}
