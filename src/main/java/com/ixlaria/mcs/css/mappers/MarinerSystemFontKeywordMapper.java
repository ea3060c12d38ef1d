package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the system font keywords.
 */
public class MarinerSystemFontKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerSystemFontKeywordMapper();

    /**
     * The constructor is private, so the static field holds the only instance. Hyphenated names
     * such as "message-box" are listed exactly as written in CSS.
     */
    private MarinerSystemFontKeywordMapper() {
        super(new String[] {
                "caption", "icon", "menu", "message-box", "small-caption",
                "status-bar"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
