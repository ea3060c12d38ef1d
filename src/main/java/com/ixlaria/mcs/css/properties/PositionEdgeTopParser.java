/*
 * Handles the top position property. Since the class overrides only the property name, the setter
 * and release, value parsing is whatever GenericMarginParser provides, as for the margin edges.
 * setStyleProperties stores the parsed value through setTop.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PositionEdgeTopParser extends GenericMarginParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PositionEdgeTopParser.class);

    private static PositionEdgeTopParser singleton = null;

    /**
     * Built on the first call and returned unchanged afterwards, so every caller shares one
     * instance.
     */
    public static PositionEdgeTopParser getSingleton() {
        if (singleton == null) {
            singleton = new PositionEdgeTopParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setTop(styleValue);        
    }

    public String getPropertyName() {
        return "top";
    }

    /**
     * This class holds no state of its own, so release only passes on to the superclass.
     */
    public void release() {
        super.release();
    }
}
