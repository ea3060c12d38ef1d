package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the font-size property.
 */
public class FontSizeKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontSizeKeywordMapper();

    private FontSizeKeywordMapper() {
        // The absolute sizes run from "xx-small" at 0 to "xx-large" at 6, then come the relative
        // "larger" at 7 and "smaller" at 8.
        super(new String[] {
                "xx-small", "x-small", "small", "medium", "large", "x-large",
                "xx-large", "larger", "smaller"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
