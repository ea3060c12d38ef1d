/*
 * Handles padding-bottom: value parsing comes from GenericPaddingParser, and setStyleProperties
 * stores the result through setPaddingBottom. PaddingParser also uses it for the padding
 * shorthand, giving bottom the single value, the first of two, or the third of three or four, so
 * padding: 1px 4px 3px gives bottom 3px.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PaddingBottomParser extends GenericPaddingParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PaddingBottomParser.class);

    private static PaddingBottomParser singleton = null;

    /**
     * Shared instance; PaddingParser sets its important flag before each parse.
     */
    public static PaddingBottomParser getSingleton() {
        if (singleton == null) {
            singleton = new PaddingBottomParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setPaddingBottom(styleValue);        
    }

    public String getPropertyName() {
        return "padding-bottom";
    }

    public void release() {
        super.release();
    }
}
