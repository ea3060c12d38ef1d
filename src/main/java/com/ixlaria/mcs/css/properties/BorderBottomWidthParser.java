package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;

/**
 * The CSS specific parser for the border-bottom-width property.
 */
public class BorderBottomWidthParser extends GenericBorderWidthParser
                                     implements CssOperator {

    /**
     * A singleton instance of this is stored here.
     */
    private static BorderBottomWidthParser singleton = null;

    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        // Only the bottom width is set here. The other border widths are left as they are.
        styleProperties.setBorderBottomWidth(styleValue);
    }

    // javadoc inherited
    public String getPropertyName() {
        return "border-bottom-width";
    }

    /**
     * Returns the BorderBottomWidthParser singleton instance.
     * @return the BorderBottomWidthParser singleton instance
     */
    public static BorderBottomWidthParser getSingleton() {
        // The instance is built on the first call rather than when the class loads. Every later
        // call returns that same instance.
        if (singleton == null) {
            singleton = new BorderBottomWidthParser();
        }
        return singleton;
    }
}
