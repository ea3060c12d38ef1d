package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The CSS specific parser for the border-top-width property.
 *
 */
public class BorderTopWidthParser extends GenericBorderWidthParser
                                  implements CssOperator {

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderTopWidthParser.class);

    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        // Only the top border width is written; the other sides are left as they are.
        styleProperties.setBorderTopWidth(styleValue);
    }

    // javadoc inherited
    public String getPropertyName() {
        // This name is what the parser reports as its property, not the shorthand "border-width".
        return "border-top-width";
    }

    /**
     * A singleton instance of this is stored here.
     */
    private static BorderTopWidthParser singleton = null;

    /**
     * Returns the BorderTopWidthParser object to use for this J2EE container.  
     * @return the BorderTopWidthParser singleton instance
     */
    public static BorderTopWidthParser getSingleton() {
        // The instance is created on the first request and then reused, so all callers share one
        // parser.
        if (singleton == null) {
            singleton = new BorderTopWidthParser();
        }
        return singleton;
    }

    // javadoc inherited
    public void release() {
        super.release();
    }
}
