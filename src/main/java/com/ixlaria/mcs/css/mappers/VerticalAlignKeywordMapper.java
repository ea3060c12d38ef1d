package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the vertical-align property.
 */
public class VerticalAlignKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new VerticalAlignKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These eight
     * keywords are the ones this mapper is given.
     */
    private VerticalAlignKeywordMapper() {
        super(new String[] {
                "baseline", "sub", "super", "top", "text-top", "middle",
                "bottom", "text-bottom"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
