package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the font-style property.
 */
public class FontStyleKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontStyleKeywordMapper();

    private FontStyleKeywordMapper() {
        // "normal" is 0, "italic" 1 and "oblique" 2; the order fixes the values.
        super(new String[] {"normal", "italic", "oblique"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
