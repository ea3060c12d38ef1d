package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-selection-list-style property.
 */
public class MarinerSelectionListStyleKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerSelectionListStyleKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. "controls" and
     * "dropdown" are the keywords this mapper is given.
     */
    private MarinerSelectionListStyleKeywordMapper() {
        super(new String[] {"controls", "dropdown"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
