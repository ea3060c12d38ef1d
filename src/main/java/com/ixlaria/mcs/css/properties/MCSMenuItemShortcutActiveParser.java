/*
 * Parses the value of mcs-menu-item-shortcut-active into a StyleValue and stores it on a
 * StyleProperties. parseExpressions reads the current value of the expression: inherit becomes a
 * StyleInherit, an identifier is looked up through the keyword mapper taken from the context's
 * KeywordMapperFactory, and any other value throws InvalidParamException. The result gets this
 * parser's priority, and setStyleProperties then writes it. One instance is created when the class
 * loads and is shared through getSingleton.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Mariner menu item shortcut active parser.
 */
public class MCSMenuItemShortcutActiveParser
        extends PropertyParser {

    private static String mark = "(c) Example Corp 2004. " +
                                 "All Rights Reserved.";

    /**
    * The logger for this class.
    */
    private static final LogDispatcher logger =
        LocalizationFactory.createLogger(MCSMenuItemShortcutActiveParser.mcsMenuItemShortcutActiveParserClass ==
                                         null ?
                                         (MCSMenuItemShortcutActiveParser.mcsMenuItemShortcutActiveParserClass =
                                          classForName("com.ixlaria.mcs.css.properties.MCSMenuItemShortcutActiveParser")) :
                                         MCSMenuItemShortcutActiveParser.mcsMenuItemShortcutActiveParserClass);

    /**
     * The singleton instance of this class.
     */
    private static MCSMenuItemShortcutActiveParser singleton;

    /**
     * Initialise the static variables.
     */
    static {
        // Created eagerly when the class loads, so getSingleton needs no lazy null check.
        singleton = new MCSMenuItemShortcutActiveParser();
    }

    /**
     * This field has no initializer, so the Class object stored here while the logger field is
     * initialized is not overwritten afterwards.
     */
    static Class mcsMenuItemShortcutActiveParserClass;

    /**
     * Get the singleton instance of this class.
     *
     * @return The singleton instance of this class.
     */
    public static MCSMenuItemShortcutActiveParser getSingleton() {
        return singleton;
    }

    /**
     * Initialise.
     */
    protected MCSMenuItemShortcutActiveParser() {
    }

    // Javadoc inherited from super class.
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue kw) {

        styleProperties.setMarinerMenuItemShortcutActive(kw);
    }

    // Javadoc inherited from super class.
    public StyleValue parseExpressions(ParserContext pc,
                                       CssExpression exp)
            throws InvalidParamException {

        StyleValue kw = null;

        CssValue val = exp.getValue();

        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();

        // Inherit is tested first, so it never reaches the keyword mapper.
        if (val.equals(INHERIT)) {
            kw = new StyleInherit();
        } else if (val instanceof CssIdent) {
            // Quotes are stripped before the text is used as a keyword key.
            String s = getUnquotedString(val);
            kw = getStyleKeyword(s,
                                 kmf.getMarinerMenuItemShortcutActiveKeywordMapper(),
                                 pc);
        } else {
            // Throw an exception as it can't possibly be a valid keyword.

            throw new InvalidParamException("value",
                                            val,
                                            getPropertyName(),
                                            pc);
        }

        // Runs for both accepted branches, so an important flag on the declaration carries into
        // the returned value.
        setPriority(kw);

        return kw;
    }

    // Javadoc inherited from super class.
    public String getPropertyName() {
        // Also used in the InvalidParamException message for a rejected value.
        return "mcs-menu-item-shortcut-active";
    }


/**
 * Turns the checked ClassNotFoundException into an error, so it can be called from a static field
 * initializer, which cannot throw checked exceptions.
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
