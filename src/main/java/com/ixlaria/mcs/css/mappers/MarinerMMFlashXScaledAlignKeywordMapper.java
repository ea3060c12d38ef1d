package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the horizontal mcs-mmflash-scaled-align keywords.
 */
public class MarinerMMFlashXScaledAlignKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMMFlashXScaledAlignKeywordMapper();

    /**
     * Only the horizontal keywords go here. The vertical ones sit in a separate mapper, so "top"
     * is not one of this mapper's keywords.
     */
    private MarinerMMFlashXScaledAlignKeywordMapper() {
        super(new String[] {"left", "center", "right"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
