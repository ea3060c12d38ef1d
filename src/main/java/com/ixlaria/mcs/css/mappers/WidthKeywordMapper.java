package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the width property.
 */
public class WidthKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new WidthKeywordMapper();

    /**
     * "auto" is the only width keyword given here. Any other identifier for width is not in this
     * mapper's list.
     */
    private WidthKeywordMapper() {
        super(new String[] {"auto"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
