package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The CSS specific parser for the color property.
 *
 */
public class ColorParser extends GenericColorParser implements CssOperator {

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(ColorParser.class);

    // JavaDoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        // Only the target property and the reported name differ from BorderTopColorParser; both
        // extend GenericColorParser.
        styleProperties.setColor(styleValue);
    }

    // javadoc inherited
    public String getPropertyName() {
        return "color";
    }

    // javadoc inherited
    public void release() {
        super.release();
    }
}
