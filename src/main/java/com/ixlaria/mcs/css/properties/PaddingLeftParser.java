/*
 * Handles padding-left: value parsing comes from GenericPaddingParser, and setStyleProperties
 * stores the result through setPaddingLeft. Within the padding shorthand, PaddingParser sends it
 * the single value, the second of two or three, or the fourth of four, so padding: 1px 2px 3px 4px
 * gives left 4px.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PaddingLeftParser extends GenericPaddingParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PaddingLeftParser.class);

    private static PaddingLeftParser singleton = null;

    /**
     * Shared instance; PaddingParser sets its important flag before each parse.
     */
    public static PaddingLeftParser getSingleton() {
        if (singleton == null) {
            singleton = new PaddingLeftParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setPaddingLeft(styleValue);        
    }

    public String getPropertyName() {
        return "padding-left";
    }

    public void release() {
        super.release();
    }
}
