package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-menu-separator-image property.
 */
public class MarinerMenuSeparatorImageKeywordMapper
        extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerMenuSeparatorImageKeywordMapper();

    /**
     * "none" is the only keyword given to this mapper. Any other identifier for this property is
     * not in its list.
     */
    private MarinerMenuSeparatorImageKeywordMapper() {
        super(new String[] {"none"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
