package com.ixlaria.mcs.themes.mappers;

/**
 * Maps the keywords of a property or unit to their enumeration values and
 * back.
 */
public interface KeywordMapper {

    /**
     * Returns the enumeration value of a keyword.
     *
     * @param keyword The keyword
     * @return The value, or -1 if the keyword is unknown
     */
    public int getEnumerationValue(String keyword);

    /**
     * Returns the keyword of an enumeration value.
     *
     * @param enumerationValue The value
     * @return The keyword, or null if the value is unknown
     */
    public String getKeyword(int enumerationValue);
}
