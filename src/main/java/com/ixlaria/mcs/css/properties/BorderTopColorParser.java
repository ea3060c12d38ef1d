package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The CSS specific parser for the border-top-color property.
 *
 */
public class BorderTopColorParser extends GenericColorParser
                                  implements CssOperator {    

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(BorderTopColorParser.class);
    
    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        // Only the top border colour is written; the other sides and the shorthand are left as
        // they are.
        styleProperties.setBorderTopColor(styleValue);
    }

    // javadoc inherited
    public String getPropertyName() {
        // This name is what the parser reports as its property, not the shorthand "border-top".
        return "border-top-color";
    }
    
    /**
     * A singleton instance of this is stored here.
     */
    private static BorderTopColorParser singleton = null;

    /**
     * Returns the BorderTopColorParser object to use for this J2EE container.  
     * @return the BorderTopColorParser singleton instance
     */
    public static BorderTopColorParser getSingleton() {
        // The instance is created on the first request and then reused, so all callers share one
        // parser.
        if (singleton == null) {
            singleton = new BorderTopColorParser();
        }
        return singleton;
    }

    // javadoc inherited
    public void release() {
        super.release();
    }
}
