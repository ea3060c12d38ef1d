package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-mmflash-align property.
 */
public class MarinerMMFlashAlignKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMMFlashAlignKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. This list holds
     * both horizontal and vertical keywords in one mapper.
     */
    private MarinerMMFlashAlignKeywordMapper() {
        super(new String[] {"left", "center", "right", "top", "bottom"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
