package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the font-variant property.
 */
public class FontVariantKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontVariantKeywordMapper();

    private FontVariantKeywordMapper() {
        // "normal" is 0 and "small-caps" is 1; the order fixes the values.
        super(new String[] {"normal", "small-caps"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
