package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-menu-separator-position property.
 */
public class MarinerMenuSeparatorPositionKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMenuSeparatorPositionKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These four position
     * keywords are the ones this mapper is given.
     */
    private MarinerMenuSeparatorPositionKeywordMapper() {
        super(new String[] {"between", "before", "after", "around"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
