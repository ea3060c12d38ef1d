package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the text-transform property.
 */
public class TextTransformKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new TextTransformKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. "none" is listed
     * together with the three case transforms.
     */
    private TextTransformKeywordMapper() {
        super(new String[] {"capitalize", "uppercase", "lowercase", "none"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
