/*
 * Holds the single shared table of display keywords, where each keyword's enumeration value is its
 * position in the list.
 */
package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the display property.
 */
public class DisplayKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new DisplayKeywordMapper();

    private DisplayKeywordMapper() {
        // "inline" is 0, "block" 1, "table" 6 and "none" 16, and inserting a keyword renumbers
        // every keyword after it.
        super(new String[] {
                "inline", "block", "list-item", "run-in", "compact", "marker",
                "table", "inline-table", "table-row-group",
                "table-header-group", "table-footer-group", "table-row",
                "table-column-group", "table-column", "table-cell",
                "table-caption", "none"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
