package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-selection-list-option-layout property.
 */
public class MarinerSelectionListOptionLayoutKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerSelectionListOptionLayoutKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. The vertical and
     * horizontal layout keywords are the ones it is given.
     */
    private MarinerSelectionListOptionLayoutKeywordMapper() {
        super(new String[] {"vertical", "horizontal"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
