package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the font-weight property.
 */
public class FontWeightKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new FontWeightKeywordMapper();

    private FontWeightKeywordMapper() {
        // The numeric weights are strings here, so "100" is 4 and "900" is 12. The value is the
        // index, not the number.
        super(new String[] {
                "normal", "bold", "bolder", "lighter", "100", "200", "300",
                "400", "500", "600", "700", "800", "900"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
