package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-mmflash-windows-mode property.
 */
public class MarinerMMFlashWindowsModeKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMMFlashWindowsModeKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These three mode
     * keywords are the ones this mapper is given.
     */
    private MarinerMMFlashWindowsModeKeywordMapper() {
        super(new String[] {"window", "opaque", "transparent"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
