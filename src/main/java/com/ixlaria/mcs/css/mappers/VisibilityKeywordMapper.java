package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the visibility property.
 */
public class VisibilityKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new VisibilityKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These three
     * visibility keywords are the ones this mapper is given.
     */
    private VisibilityKeywordMapper() {
        super(new String[] {"visible", "hidden", "collapse"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
