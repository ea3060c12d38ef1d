package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the vertical mcs-mmflash-scaled-align keywords.
 */
public class MarinerMMFlashYScaledAlignKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMMFlashYScaledAlignKeywordMapper();

    /**
     * Only the vertical keywords go here. "center" also appears in the horizontal mapper, but each
     * mapper keeps its own list.
     */
    private MarinerMMFlashYScaledAlignKeywordMapper() {
        super(new String[] {"top", "center", "bottom"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
