package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Parses a single colour through GenericColorParser and stores it as the caret colour.
 */
public class MarinerCaretColorParser
        extends GenericColorParser
        implements CssOperator {

    private static String mark = "(c) Example Corp 2002. " +
    "All Rights Reserved.";

    /**
    * The logger for this class.
    */
    private static final LogDispatcher logger =
        LocalizationFactory.createLogger(MarinerCaretColorParser.marinerCaretColorParserClass ==
                                         null ?
        (MarinerCaretColorParser.marinerCaretColorParserClass =
         classForName("com.ixlaria.mcs.css.properties.MarinerCaretColorParser")) :
        MarinerCaretColorParser.marinerCaretColorParserClass);

    /**
     * The single instance of this class.
     */
    private static MarinerCaretColorParser singleton = null;
    /**
     * Holds the Class looked up by classForName; it is filled in on first use by the logger
     * initialiser.
     */
    static Class marinerCaretColorParserClass;

    /**
     * Utility method that creates and returns the instance of this class if one
     * does not already exist, if one already exists then this is returned.
     * @return Instance of this class.
     */
    public static MarinerCaretColorParser getSingleton() {

        // Created lazily without synchronization; concurrent first calls may each build an
        // instance.
        if (singleton == null) {
            singleton = new MarinerCaretColorParser();
        }

        return singleton;
    }

    // Javadoc inherited from super class
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue kw) {

        styleProperties.setMarinerCaretColor(kw);
    }

    public String getPropertyName() {
        return "mariner-caret-color";
    }


public void release() {
    super.release();
}


/**
 * A missing class is rethrown as NoClassDefFoundError, so it aborts class initialisation.
 */
static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
