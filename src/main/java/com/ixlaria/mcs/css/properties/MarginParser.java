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
 * The class is responsible for parsing the CssTextExpressionListItems in the
 * input CssExpressions.
 */
public class MarginParser
        extends PropertyParser
        implements CssOperator {

    private static String mark = "(c) Example Corp 2002. " +
    "All Rights Reserved.";

    /**
     * LogDispatcher.
     */
    private static final LogDispatcher logger = 
        LocalizationFactory.createLogger(MarginParser.marginParserClass ==
                                         null ?
                                         (MarginParser.marginParserClass =
                                          classForName("com.ixlaria.mcs.css.properties.MarginParser")) :
                                         MarginParser.marginParserClass);

    /**
     * The single Margin parser instance.
     */
    private static MarginParser singleton = null;

    /**
     * Holds the Class looked up by classForName; it is filled in on first use by the logger
     * initialiser.
     */
    static Class marginParserClass;

    /**
     * Utility method that creates and returns a Margin parser if one
     * does not already exist, if one already exists then this is returned.
     * @return the CssParser instance
     */
    public static MarginParser getSingleton() {

        // Created lazily without synchronization; concurrent first calls may each build an
        // instance.
        if (singleton == null) {
            singleton = new MarginParser();
        }

        return singleton;
    }

    /**
     * CssTextParser method. This shorthand parser sets nothing itself; the
     * individual margin properties are set while parsing.
     * @param styleProperties the container to be set.
     * @param kw the keyword to be set into the container.
     */
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue kw) {

        return;
    }

    /**
     * CssTextParser method.  In this case, parse the CSS expression and
     * return the calculated value. In this method we determine the property
     * type specified and invoke the appropriate parser to parse the
     * CssTextExpressionListItems in CssExpression. And set the appropriate
     * property in the StyleProperties.
     * @param exp The CSSExpression to parse.
     * @return kw The StyleValue generated from parsing
     * the expression param. null is returned in this default implementation.
     * @exception InvalidParamException if some kind of error occurs.
     */
    public StyleValue parseExpressions(ParserContext pc, CssExpression exp)
            throws InvalidParamException {

        StyleValue kw = null;
        CssValue val = exp.getValue();

        char operator = SPACE;
        boolean parameterSet = false;

        // try to inherit first, for this we need a context object as well including the
        // properties.

        if (val.equals(INHERIT)) {
            // A lone inherit sets all four sides to one shared StyleInherit and consumes the
            // value.
            StyleProperties sp = pc.getStyleProperties();
            StyleInherit si = new StyleInherit();
            setPriority(si);
            sp.setMarginTop(si);
            sp.setMarginBottom(si);
            sp.setMarginLeft(si);
            sp.setMarginRight(si);
            exp.next();
            return kw;
        }

        for (; (val = exp.getValue()) != null; ) {

            operator = exp.getOperator();

            // Any operator other than a space, such as a comma or slash, rejects the whole
            // shorthand.
            if (operator != SPACE) {
                throw new InvalidParamException("operator",
                                                new Character(
                                                        operator).toString(),
                                                null,
                                                pc);
            }

            // there cannot be any more values, finished.
            if (val == null) {
                break;
            }

            // The side mapping depends on how many values the expression holds. For example "1px
            // 2px 3px" gives top 1px, left and right 2px, bottom 3px.
            switch (exp.getCount()) {

                // All four sides.
                case 1:
                    // With one value, the same value is parsed four times; setProperty restores
                    // the index so each side reads it again.
                    setProperty(pc, MarginTopParser.getSingleton(), exp);
                    setProperty(pc, MarginBottomParser.getSingleton(), exp);
                    setProperty(pc, MarginLeftParser.getSingleton(), exp);
                    setProperty(pc, MarginRightParser.getSingleton(), exp);

                    exp.next();
                    break;

                    // vertical and horizontal. (vertical, horizontal)
                case 2:

                    // The first value goes to top and bottom; next() then moves to the second
                    // value for left and right.
                    setProperty(pc, MarginTopParser.getSingleton(), exp);
                    setProperty(pc, MarginBottomParser.getSingleton(), exp);
                    exp.next();

                    setProperty(pc, MarginLeftParser.getSingleton(), exp);
                    setProperty(pc, MarginRightParser.getSingleton(), exp);
                    exp.next();
                    break;

                    // top, horizontal and bottom (top, horizontal, bottom)
                case 3:
                    // Left and right share the middle value, and bottom takes the third.
                    setProperty(pc, MarginTopParser.getSingleton(), exp);
                    exp.next();
                    setProperty(pc, MarginLeftParser.getSingleton(), exp);
                    setProperty(pc, MarginRightParser.getSingleton(), exp);
                    exp.next();

                    setProperty(pc, MarginBottomParser.getSingleton(), exp);
                    exp.next();
                    break;

                    // top, right, bottom, left
                case 4:
                    // Four values go round the box in the order top, right, bottom, left, each
                    // followed by next().
                    setProperty(pc, MarginTopParser.getSingleton(), exp);
                    exp.next();
                    setProperty(pc, MarginRightParser.getSingleton(), exp);
                    exp.next();
                    setProperty(pc, MarginBottomParser.getSingleton(), exp);
                    exp.next();
                    setProperty(pc, MarginLeftParser.getSingleton(), exp);
                    exp.next();

                // Falls through from case 4, which adds nothing. With more than four values, each
                // pass skips one value and no side is set.
                default:
                    exp.next();
                    break;
            }
        }

        // We didn't really set a CssTextExpressionListItem.

        return null;
    }


    /**
     * Invoke the given parser on the expression so that it sets its
     * property in the style text object, keeping the expression position.
     * @param pc The context in which to run. This object contains the document
     * context, the style text object we are working on, etc.
     * @param pp The parser for the property that we want to parse.
     * @param exp The expression we need to parse to calculate the correct
     * value.
     * @exception InvalidParamException when an appropriate value cannot be
     * found.
     */
    public void setProperty(ParserContext pc,
                            PropertyParser pp,
                            CssExpression exp)
            throws InvalidParamException {

        // The index is saved and restored around pp.parse, so several sides can read the same
        // value; the caller decides when to advance.
        int old_idx = exp.getIndex();

        pp.setImportant(isImportant());
        pp.parse(pc, exp);

        // reset the index to the old position.

        exp.setIndex(old_idx);

        return;
    }

    /**
     * The name of this parser that is derived from the name of the CSS
     * property in the <property name>=<property value> construct of the
     * stylesheet.
     * @return name the name of the property represented by this parser.
     */
    public String getPropertyName() {
        return "margin";
    }


public void release() {
    super.release();
}


/**
 * A missing class is rethrown as NoClassDefFoundError, so it aborts class initialisation.
 */
static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
