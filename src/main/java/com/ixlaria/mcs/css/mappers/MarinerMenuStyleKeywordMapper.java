package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-menu-style property.
 */
public class MarinerMenuStyleKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMenuStyleKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. "list" and
     * "dropdown" are the keywords this mapper is given.
     */
    private MarinerMenuStyleKeywordMapper() {
        super(new String[] {"list", "dropdown"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
