package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-mmflash-quality property.
 */
public class MarinerMMFlashQualityKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMMFlashQualityKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. The six quality
     * keywords are passed together as one array.
     */
    private MarinerMMFlashQualityKeywordMapper() {
        super(new String[] {
                "high", "autohigh", "autolow", "medium", "low", "best"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
