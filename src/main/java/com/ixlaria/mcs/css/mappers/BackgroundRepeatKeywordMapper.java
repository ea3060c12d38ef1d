package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the background-repeat property.
 */
public class BackgroundRepeatKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new BackgroundRepeatKeywordMapper();

    private BackgroundRepeatKeywordMapper() {
        // Each keyword's index is its value, so "repeat" is 0 and "no-repeat" is 3. Reordering the
        // list changes what each value means.
        super(new String[] {"repeat", "repeat-x", "repeat-y", "no-repeat"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
