package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the top, right, bottom and left keywords.
 */
public class PositionEdgeKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new PositionEdgeKeywordMapper();

    /**
     * "auto" is the only keyword for the edge properties. Any other identifier given for top,
     * right, bottom or left is not in this list.
     */
    private PositionEdgeKeywordMapper() {
        super(new String[] {"auto"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
