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
 * The class is responsible for parsing the CssTextExpressionListItems in the
 * input CssExpressions.
 */
public class ListStyleParser
        extends PropertyParser
        implements CssOperator {

    private static String mark = "(c) Example Corp 2002. " +
    "All Rights Reserved.";

    /**
    * The logger for this class.
    */
    private static final LogDispatcher logger =
        LocalizationFactory.createLogger(ListStyleParser.listStyleParserClass ==
                                         null ?
                                         (ListStyleParser.listStyleParserClass =
                                          classForName("com.ixlaria.mcs.css.properties.ListStyleParser")) :
                                         ListStyleParser.listStyleParserClass);

    /**
     * The single list style parser instance.
     */
    private static ListStyleParser singleton = null;

    /**
     * Holds the Class looked up by classForName; it is filled in on first use by the logger
     * initialiser, which reads it before this declaration runs.
     */
    static Class listStyleParserClass;

    /**
     * Utility method that creates and returns a ListStyleParser if one
     * does not already exist, if one already exists then this is returned.
     * @return the CssParser instance
     */
    public static ListStyleParser getSingleton() {

        // The check and assignment are not synchronized, so two threads calling at once may each
        // build a parser; callers must not rely on instance identity.
        if (singleton == null) {
            singleton = new ListStyleParser();
        }
        return singleton;
    }

    /**
     * CssTextParser method. This shorthand parser sets nothing itself; the
     * individual list style properties are set while parsing.
     * @param styleProperties the container to be set.
     * @param kw the keyword to be set into the container.
     */
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue kw) {
    }

    /**
     * CssTextParser method.  In this case, parse the CSS expression and
     * return the calculated value. In this method we determine the property
     * type specified and invoke the appropriate parser to parse the
     * CssTextExpression items in CssExpression. And set the appropriate
     * property in the StyleProperties.
     * @param pc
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

        //let's try "inherit" first.

        if (val.equals(INHERIT)) {
            // A lone inherit applies to type, image and position together, all three sharing one
            // StyleInherit instance.
            StyleProperties sp = pc.getStyleProperties();
            StyleInherit si = new StyleInherit();
            setPriority(si);
            sp.setListStyleType(si);
            sp.setListStyleImage(si);
            sp.setListStylePosition(si);
            // Move past the inherit value so the caller sees it consumed.
            exp.next();
            return kw;
        }

        // Each value is tried in turn, so the order of values in the shorthand does not matter.
        for (; (val = exp.getValue()) != null; ) {
            int index = exp.getIndex();

            operator = exp.getOperator();

            // there cannot be any more values, finished.

            if (val == null) {
                break;
            }

            // Type is tried first, then position, then image; the first parser that accepts the
            // value wins, so a value valid for two of them is only ever set as the earlier one.
            boolean parameterSet =
                    setParameters(StylePropertyDetails.LIST_STYLE_TYPE,
                            pc,
                            exp);

            if (!parameterSet) {
                parameterSet =
                        setParameters(StylePropertyDetails.LIST_STYLE_POSITION,
                                pc,
                                exp);
            }

            if (!parameterSet) {
                parameterSet =
                        setParameters(StylePropertyDetails.LIST_STYLE_IMAGE,
                                pc,
                                exp);
            }

            // A value that none of the three parsers accepts is skipped silently, with no
            // exception, and the loop moves to the next value; an accepted one was consumed by its
            // parser.
            parameterSet = false;
            if (exp.getIndex() == index) {
                exp.next();
            }
        }

        // We didn't really set a CssTextExpressionListItem.

        return null;
    }

    /**
     * Set the correct property.
     * @param pp The property parser to set.
     * @param pc The parser context in which to work.
     * @param exp The expression that contains what is to be set.
     * @return boolean true if the value was settable, false otherwise.
     */
    private boolean setParameters(PropertyParser pp,
                                  ParserContext pc,
                                  CssExpression exp) {

        boolean parameterSet = false;

        try {

            // A parser that throws InvalidParamException leaves the property unset and yields
            // false rather than failing the whole shorthand.
            pp.setImportant(isImportant());
            pp.setStyleProperties(pc.getStyleProperties(),
                                  pp.parseExpressions(pc, exp));

            parameterSet = true;

        } catch (InvalidParamException pcx) {
            //
            // This just means that the item was not set, we can ignore this.
            //
        }

        return parameterSet;
    }

    /**
     * Set the correct property.
     * @param pd The property whose parser is used.
     * @param pc The parser context in which to work.
     * @param exp The expression that contains what is to be set.
     * @return boolean true if the value was settable, false otherwise.
     */
    private boolean setParameters(StylePropertyDetails pd,
                                  ParserContext pc,
                                  CssExpression exp) {

        // Looks up the parser registered for the property in this context, then tries it on the
        // current value.
        return setParameters(getPropertyParser(pd, pc), pc, exp);
    }

    /**
     * Invoke the given parser on the expression so that it sets its
     * property in the style text object.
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

        pp.parse(pc, exp);
    }

    /**
     * The name of this parser that is derived from the name of the CSS
     * property in the <property name>=<property value> construct of the
     * stylesheet.
     * @return name the name of the property represented by this parser.
     */
    public String getPropertyName() {
        return "list-style";
    }


    public void release() {
        super.release();
    }


/**
 * Failure to find a class is turned into an Error, so a missing class stops class initialisation
 * instead of being caught as a checked exception.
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
