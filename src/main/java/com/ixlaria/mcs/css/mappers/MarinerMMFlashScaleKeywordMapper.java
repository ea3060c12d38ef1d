package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-mmflash-scale property.
 */
public class MarinerMMFlashScaleKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMMFlashScaleKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These three scale
     * keywords are the ones this mapper is given.
     */
    private MarinerMMFlashScaleKeywordMapper() {
        super(new String[] {"showall", "noborder", "exactfit"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
