package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class parses the css property "border-left-width"
 */
public class BorderLeftWidthParser extends GenericBorderWidthParser
        implements CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderLeftWidthParser.class);

    /**
     * Single instance of BorderLeftWidthParser
     */
    private static BorderLeftWidthParser singleton = null;

    /**
     * Returns a singleton instance of the BorderLeftWidthParser
     */
    public static BorderLeftWidthParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (BorderLeftWidthParser.singleton == null) {
            BorderLeftWidthParser.singleton = new BorderLeftWidthParser();

        }
        return BorderLeftWidthParser.singleton;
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
        // Writes only the left border width. The border-left shorthand tries this parser first for
        // each token.
        styleProperties.setBorderLeftWidth(styleValue);
    }

    /**
     * Returns an identifier for this parser
     */
    public String getPropertyName() {
        // Name of the single longhand property this parser fills.
        return "border-left-width";
    }

    public void release() {
        super.release();
    }
}
