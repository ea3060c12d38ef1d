/*
 * Handles the right position property. Since the class overrides only the property name, the
 * setter and release, value parsing is whatever GenericMarginParser provides, as for the margin
 * edges. setStyleProperties stores the parsed value through setRight.
 */
package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

public class PositionEdgeRightParser extends GenericMarginParser  {

    private static String mark = 
            "(c) Example Software Co 2002. All Rights Reserved.";

    /* The logger we will be using for this class */
    private static final LogDispatcher logger =
     LocalizationFactory.createLogger(PositionEdgeRightParser.class);

    private static PositionEdgeRightParser singleton = null;

    /**
     * Built on the first call and returned unchanged afterwards, so every caller shares one
     * instance.
     */
    public static PositionEdgeRightParser getSingleton() {
        if (singleton == null) {
            singleton = new PositionEdgeRightParser();
        } 
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProps, 
                                   StyleValue styleValue) {
        styleProps.setRight(styleValue);        
    }

    public String getPropertyName() {
        return "right";
    }

    /**
     * This class holds no state of its own, so release only passes on to the superclass.
     */
    public void release() {
        super.release();
    }
}
