package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the text-align property.
 */
public class TextAlignKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new TextAlignKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. The list includes
     * "start" and "end" alongside the four classic values.
     */
    private TextAlignKeywordMapper() {
        super(new String[] {
                "left", "right", "center", "justify", "start", "end"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
