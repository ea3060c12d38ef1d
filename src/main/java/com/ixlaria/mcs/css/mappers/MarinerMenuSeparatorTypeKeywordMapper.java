package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-menu-separator-type property.
 */
public class MarinerMenuSeparatorTypeKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMenuSeparatorTypeKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These three type
     * keywords are the ones this mapper is given.
     */
    private MarinerMenuSeparatorTypeKeywordMapper() {
        super(new String[] {"none", "characters", "image"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
