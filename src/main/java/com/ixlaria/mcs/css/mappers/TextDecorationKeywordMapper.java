package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the text-decoration property.
 */
public class TextDecorationKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new TextDecorationKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. These five
     * decoration keywords are passed together as one array.
     */
    private TextDecorationKeywordMapper() {
        super(new String[] {
                "none", "underline", "overline", "line-through", "blink"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
