package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-link-media property.
 */
public class MarinerLinkMediaKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerLinkMediaKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These four media
     * names are the keywords this mapper is given.
     */
    private MarinerLinkMediaKeywordMapper() {
        super(new String[] {"all", "screen", "print", "handheld"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
