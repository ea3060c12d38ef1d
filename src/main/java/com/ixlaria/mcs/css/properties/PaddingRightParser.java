/*
 * Handles padding-right: value parsing comes from GenericPaddingParser, and setStyleProperties
 * stores the result through setPaddingRight. In the padding shorthand, PaddingParser gives right
 * the single value or otherwise the second value, whether there are two, three or four, so
 * padding: 1px 2px 3px 4px gives right 2px.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PaddingRightParser extends GenericPaddingParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PaddingRightParser.class);

    private static PaddingRightParser singleton = null;

    /**
     * Shared instance; PaddingParser sets its important flag before each parse.
     */
    public static PaddingRightParser getSingleton() {
        if (singleton == null) {
            singleton = new PaddingRightParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setPaddingRight(styleValue);        
    }

    public String getPropertyName() {
        return "padding-right";
    }

    public void release() {
        super.release();
    }
}
