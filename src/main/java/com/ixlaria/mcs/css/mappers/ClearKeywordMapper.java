package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the clear property.
 */
public class ClearKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new ClearKeywordMapper();

    private ClearKeywordMapper() {
        // "none" is 0 and "both" is 3. Inserting a keyword shifts every value after it.
        super(new String[] {"none", "left", "right", "both"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
