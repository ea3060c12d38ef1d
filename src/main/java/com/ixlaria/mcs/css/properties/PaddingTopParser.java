/*
 * Handles padding-top: value parsing comes from GenericPaddingParser, and setStyleProperties
 * stores the result through setPaddingTop. In the padding shorthand, PaddingParser always gives
 * top the first value, whatever the count, so padding: 1px 5px gives top 1px and padding: 1px 4px
 * 3px also gives 1px.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PaddingTopParser extends GenericPaddingParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PaddingTopParser.class);

    private static PaddingTopParser singleton = null;

    /**
     * Shared instance; PaddingParser sets its important flag before each parse.
     */
    public static PaddingTopParser getSingleton() {
        if (singleton == null) {
            singleton = new PaddingTopParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setPaddingTop(styleValue);        
    }

    public String getPropertyName() {
        return "padding-top";
    }

    public void release() {
        super.release();
    }
}
