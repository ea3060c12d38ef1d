package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the keywords of a table: the enumeration value of a keyword is its
 * index in the table.
 */
public class DefaultKeywordMapper implements KeywordMapper {

    /**
     * The keywords in enumeration order.
     */
    private final List keywords;

    /**
     * Creates a mapper.
     *
     * @param keywords The keywords in enumeration order
     */
    public DefaultKeywordMapper(String[] keywords) {
        // Arrays.asList wraps the array without copying it, so later writes into the caller's
        // array change this mapper.
        this.keywords = Arrays.asList(keywords);
    }

    // Javadoc inherited.
    public int getEnumerationValue(String keyword) {
        // Gives -1 for a keyword that is not in the table. If a keyword appears twice, the first
        // index wins.
        return keywords.indexOf(keyword);
    }

    // Javadoc inherited.
    public String getKeyword(int enumerationValue) {
        // Any value outside the table, -1 included, gives null instead of throwing.
        return enumerationValue < 0 || enumerationValue >= keywords.size()
                ? null : (String) keywords.get(enumerationValue);
    }
}
