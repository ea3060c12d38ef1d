/*
 * Ties GenericSizeParser, which it extends without adding any parsing of its own, to the 'width'
 * property: a value is written through setWidth on the given StyleProperties, and 'width' is the
 * name it reports for the property.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class WidthParser extends GenericSizeParser {

    private static String mark ="(c) Sample Corp 2002. "
            + "All Rights Reserved.";

    /**
     * Logger for this class.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(WidthParser.class);

    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue styleValue) {
        styleProperties.setWidth(styleValue);
    }

    public String getPropertyName() {
        return "width";
    }


    /**
     * Holds no instance state of its own, so only the superclass cleanup runs here.
     */
    public void release() {
        super.release();
    }
}
