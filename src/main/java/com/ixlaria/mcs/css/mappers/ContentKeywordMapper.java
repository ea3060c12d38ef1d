package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the content property.
 */
public class ContentKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new ContentKeywordMapper();

    private ContentKeywordMapper() {
        // "normal" is 0 and "no-close-quote" is 5. Values follow this order, so new keywords
        // should be appended rather than inserted.
        super(new String[] {
                "normal", "none", "open-quote", "close-quote", "no-open-quote",
                "no-close-quote"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
