package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The class is responsible for parsing the CssTextExpressionListItems in the
 * input CssExpressions.
 */

public class MarginLeftParser
        extends GenericMarginParser {

    private static String mark = "(c) Example Corp 2002. " +
    "All Rights Reserved.";

    /**
     * LogDispatcher.
     */
    private static final LogDispatcher logger = 
        LocalizationFactory.createLogger(MarginLeftParser.marginLeftParserClass ==
                                         null ?
                                         (MarginLeftParser.marginLeftParserClass =
                                          classForName("com.ixlaria.mcs.css.properties.MarginLeftParser")) :
                                         MarginLeftParser.marginLeftParserClass);

    /**
     *      The singleton instance of this class.
     */
    private static MarginLeftParser singleton;

    /**
     * Holds the Class looked up by classForName; it is filled in on first use by the logger
     * initialiser.
     */
    static Class marginLeftParserClass;

    /**
     * Utility method that creates and returns a MarginLeft if one
     * does not already exist, if one already exists then this is returned.
     * @return the CssParser instance
     */
    public static MarginLeftParser getSingleton() {

        // Created lazily without synchronization; concurrent first calls may each build an
        // instance.
        if (singleton == null) {
            singleton = new MarginLeftParser();
        }
        return singleton;
    }

    /**
     * CssTextParser method. In this case, set the margin-left property
     * of the given StyleProperties.
     * @param styleProperties The StyleProperties object that contains the
     * object styling properties.
     * @param kw The value to set.
     */
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue kw) {

        // Only margin-left is set here; parsing of the value itself comes from
        // GenericMarginParser.
        styleProperties.setMarginLeft(kw);
    }

    /**
     * The name of this parser that is derived from the name of the CSS
     * property in the <property name>=<property value> construct of the
     * stylesheet.
     * @return name the name of the property represented by this parser.
     */
    public String getPropertyName() {
        return "margin-left";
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
