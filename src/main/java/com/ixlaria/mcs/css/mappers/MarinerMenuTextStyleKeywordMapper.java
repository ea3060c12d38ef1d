package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-menu-text-style property.
 */
public class MarinerMenuTextStyleKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMenuTextStyleKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. "image" and "text"
     * are the keywords this mapper is given.
     */
    private MarinerMenuTextStyleKeywordMapper() {
        super(new String[] {"image", "text"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
