package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class parses the css property "border-right-color"
 */
public class BorderRightColorParser extends GenericColorParser implements
                                                               CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderRightColorParser.class);

    /**
     * Single instance of BorderRightColorParser
     */
    private static BorderRightColorParser singleton = null;

    /**
     * Returns a singleton instance of the BorderRightColorParser
     */
    public static BorderRightColorParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (BorderRightColorParser.singleton == null) {
            BorderRightColorParser.singleton = new BorderRightColorParser();
        }
        return BorderRightColorParser.singleton;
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
        // Writes only the right border color. The border-right shorthand reaches this parser
        // through its own singleton.
        styleProperties.setBorderRightColor(styleValue);
    }

    /**
     * Returns an identifier for this parser
     */
    public String getPropertyName() {
        // Name of the single longhand property this parser fills.
        return "border-right-color";
    }

    public void release() {
        super.release();
    }
}
