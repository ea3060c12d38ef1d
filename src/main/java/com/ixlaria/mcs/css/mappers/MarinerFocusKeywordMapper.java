package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-focus property.
 */
public class MarinerFocusKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerFocusKeywordMapper();

    /**
     * The constructor is private, so the instance built when the class loads is the only one, and
     * getSingleton always returns it.
     */
    private MarinerFocusKeywordMapper() {
        super(new String[] {"off", "on"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
