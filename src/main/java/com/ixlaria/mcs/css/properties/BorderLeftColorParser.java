package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 *
 * This class parses the css property "border-left-color"
 */
public class BorderLeftColorParser extends GenericColorParser implements CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderLeftColorParser.class);

    /**
     * Single instance of BorderLeftColorParser
     */
    private static BorderLeftColorParser singleton = null;

    /**
     * Returns a singleton instance of the BorderLeftColorParser
     */
    public static BorderLeftColorParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (BorderLeftColorParser.singleton == null) {
            BorderLeftColorParser.singleton = new BorderLeftColorParser();
        }
        return BorderLeftColorParser.singleton;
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
        // Writes only the left border color. The border-left shorthand reaches this parser through
        // its own singleton.
        styleProperties.setBorderLeftColor(styleValue);
    }

    /**
     * Returns an identifier for this parser
     */
    public String getPropertyName() {
        // Name of the single longhand property this parser fills.
        return "border-left-color";
    }

    public void release() {
        super.release();
    }
}
