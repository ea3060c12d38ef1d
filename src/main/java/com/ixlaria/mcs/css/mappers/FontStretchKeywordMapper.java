package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the font-stretch property.
 */
public class FontStretchKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontStretchKeywordMapper();

    private FontStretchKeywordMapper() {
        // "normal" is 0, "wider" 1 and "narrower" 2, then "ultra-condensed" 3 through
        // "ultra-expanded" 10.
        super(new String[] {
                "normal", "wider", "narrower", "ultra-condensed",
                "extra-condensed", "condensed", "semi-condensed",
                "semi-expanded", "expanded", "extra-expanded",
                "ultra-expanded"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
