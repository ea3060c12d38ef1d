package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-link-style property.
 */
public class MarinerLinkStyleKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerLinkStyleKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. "normal" and
     * "button" are the two keywords this mapper is given.
     */
    private MarinerLinkStyleKeywordMapper() {
        super(new String[] {"normal", "button"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
