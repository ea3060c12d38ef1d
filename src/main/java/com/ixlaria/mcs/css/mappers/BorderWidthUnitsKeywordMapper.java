package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the border widths.
 */
public class BorderWidthUnitsKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new BorderWidthUnitsKeywordMapper();

    private BorderWidthUnitsKeywordMapper() {
        // "thin" maps to 0, "medium" to 1 and "thick" to 2. The order fixes the values.
        super(new String[] {"thin", "medium", "thick"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
