package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the word-spacing property.
 */
public class WordSpacingKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new WordSpacingKeywordMapper();

    /**
     * "normal" is the only keyword given here. Any other identifier for word-spacing is not in
     * this mapper's list.
     */
    private WordSpacingKeywordMapper() {
        super(new String[] {"normal"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
