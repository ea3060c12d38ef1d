package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the font-size-adjust property.
 */
public class FontSizeAdjustKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontSizeAdjustKeywordMapper();

    private FontSizeAdjustKeywordMapper() {
        // "none" is the only keyword, at 0; every other string gives -1.
        super(new String[] {"none"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
