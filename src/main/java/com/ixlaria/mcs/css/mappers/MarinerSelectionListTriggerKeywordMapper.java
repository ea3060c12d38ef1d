package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-selection-list-trigger property.
 */
public class MarinerSelectionListTriggerKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerSelectionListTriggerKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. "button" and
     * "change" are the keywords this mapper is given.
     */
    private MarinerSelectionListTriggerKeywordMapper() {
        super(new String[] {"button", "change"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
