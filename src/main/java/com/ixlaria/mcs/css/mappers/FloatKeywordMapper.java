package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the float property.
 */
public class FloatKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FloatKeywordMapper();

    private FloatKeywordMapper() {
        // "left" is 0, "right" is 1 and "none" is 2, unlike ClearKeywordMapper, where "none" comes
        // first.
        super(new String[] {"left", "right", "none"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
