/*
 * Handles the bottom position property. Since the class overrides only the property name, the
 * setter and release, value parsing is whatever GenericMarginParser provides, the same handling
 * the margin edges get. setStyleProperties stores the parsed value through setBottom.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PositionEdgeBottomParser extends GenericMarginParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PositionEdgeBottomParser.class);

    private static PositionEdgeBottomParser singleton = null;

    /**
     * Built on the first call and returned unchanged afterwards, so every caller shares one
     * instance.
     */
    public static PositionEdgeBottomParser getSingleton() {
        if (singleton == null) {
            singleton = new PositionEdgeBottomParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setBottom(styleValue);        
    }

    public String getPropertyName() {
        return "bottom";
    }

    /**
     * This class holds no state of its own, so release only passes on to the superclass.
     */
    public void release() {
        super.release();
    }
}
