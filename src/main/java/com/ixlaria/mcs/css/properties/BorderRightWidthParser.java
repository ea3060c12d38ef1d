package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class parses the css property "border-right-width"
 */
public class BorderRightWidthParser extends GenericBorderWidthParser
        implements CssOperator {

    private static String
            mark = "(c) Example Corp 2002. All Rights Reserved.";

    /**
     * Dedicated logger for this class
     */

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderRightWidthParser.class);

    /**
     * Single instance of BorderRightWidthParser
     */
    private static BorderRightWidthParser singleton = null;

    /**
     * Returns a singleton instance of the BorderRightWidthParser
     */
    public static BorderRightWidthParser getSingleton() {
        // Created lazily on the first call; every later call returns that same instance.
        if (BorderRightWidthParser.singleton == null) {
            BorderRightWidthParser.singleton = new BorderRightWidthParser();

        }
        return BorderRightWidthParser.singleton;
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
        // Writes only the right border width. The border-right shorthand tries this parser first
        // for each token.
        styleProperties.setBorderRightWidth(styleValue);
    }

    /**
     * Returns an identifier for this parser
     */
    public String getPropertyName() {
        // Name of the single longhand property this parser fills.
        return "border-right-width";
    }

    public void release() {
        super.release();
    }
}
