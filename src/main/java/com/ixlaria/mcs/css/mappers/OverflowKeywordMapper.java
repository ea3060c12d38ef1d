package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the overflow property.
 */
public class OverflowKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new OverflowKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These four overflow
     * keywords are the ones this mapper is given.
     */
    private OverflowKeywordMapper() {
        super(new String[] {"visible", "hidden", "scroll", "auto"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
