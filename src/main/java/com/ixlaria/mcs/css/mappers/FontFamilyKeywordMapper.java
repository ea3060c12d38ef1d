package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the generic font families.
 */
public class FontFamilyKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontFamilyKeywordMapper();

    private FontFamilyKeywordMapper() {
        // Only the five generic families are listed; any other family name gives -1 from
        // getEnumerationValue.
        super(new String[] {
                "serif", "sans-serif", "cursive", "fantasy", "monospace"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
