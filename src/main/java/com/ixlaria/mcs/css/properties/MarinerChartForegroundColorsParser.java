package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Parses a list of colours through ListColorParser and stores the result as one value for the
 * chart foreground colours.
 */
public class MarinerChartForegroundColorsParser
        extends ListColorParser
        implements CssOperator {

    private static String mark = "(c) Example Corp 2002. " +
    "All Rights Reserved.";

    /**
    * The logger for this class.
    */
    private static final LogDispatcher logger =
        LocalizationFactory.createLogger(MarinerChartForegroundColorsParser.marinerChartForegroundColorsParserClass ==
                                         null ?
        (MarinerChartForegroundColorsParser.marinerChartForegroundColorsParserClass =
         classForName("com.ixlaria.mcs.css.properties.MarinerChartForegroundColorsParser")) :
        MarinerChartForegroundColorsParser.marinerChartForegroundColorsParserClass);

    /**
     * The single instance of this class.
     */
    private static MarinerChartForegroundColorsParser singleton = null;
    /**
     * Holds the Class looked up by classForName; it is filled in on first use by the logger
     * initialiser.
     */
    static Class marinerChartForegroundColorsParserClass;

    /**
     * Utility method that creates and returns the instance of this class if one
     * does not already exist, if one already exists then this is returned.
     * @return Instance of this class.
     */
    public static MarinerChartForegroundColorsParser getSingleton() {

        // Created lazily without synchronization; concurrent first calls may each build an
        // instance.
        if (singleton == null) {
            singleton = new MarinerChartForegroundColorsParser();
        }

        return singleton;
    }

    // Javadoc inherited from super class
    public void setStyleProperties(StyleProperties styleProperties,
                                   StyleValue kw) {

        styleProperties.setMarinerChartForegroundColors(kw);
    }


    /**
     * The name of this parser that is derived from the name of the CSS
     * property in the <property name>=<property value> construct of the
     * stylesheet.
     * @return name the name of the property represented by this parser.
     */
    public String getPropertyName() {
        // This returned name is the one used for this property, so it must match the stylesheet
        // spelling exactly.
        return "mariner-chart-foreground-colors";
    }


public void release() {
    super.release();
}


static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
