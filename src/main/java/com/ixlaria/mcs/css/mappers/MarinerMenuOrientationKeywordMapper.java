package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-menu-orientation property.
 */
public class MarinerMenuOrientationKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMenuOrientationKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. The two orientation
     * keywords are the ones this mapper is given.
     */
    private MarinerMenuOrientationKeywordMapper() {
        super(new String[] {"horizontal", "vertical"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
