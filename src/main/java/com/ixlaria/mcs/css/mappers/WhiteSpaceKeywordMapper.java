package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the white-space property.
 */
public class WhiteSpaceKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new WhiteSpaceKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These three
     * white-space keywords are the ones this mapper is given.
     */
    private WhiteSpaceKeywordMapper() {
        super(new String[] {"normal", "pre", "nowrap"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
