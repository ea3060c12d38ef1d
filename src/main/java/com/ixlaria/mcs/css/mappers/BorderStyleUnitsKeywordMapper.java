/*
 * Holds one shared table of border style keywords, each numbered by its position, used by all four
 * border side properties.
 */
package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the border styles.
 */
public class BorderStyleUnitsKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new BorderStyleUnitsKeywordMapper();

    private BorderStyleUnitsKeywordMapper() {
        // The position is the number: "none" is 0, "dotted" is 2 and "outset" is 9, while a
        // keyword not in the list, such as "wavy", gives -1.
        super(new String[] {
                "none", "hidden", "dotted", "dashed", "solid", "double",
                "groove", "ridge", "inset", "outset"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
