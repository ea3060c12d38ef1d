package com.ixlaria.mcs.themes.mappers;

/**
 * Maps the text-decoration keywords other than none (underline 1, overline
 * 2, line-through 3, blink 4) to the bits of a bit set (0 to 3) and back.
 */
public class TextDecorationIndexMapper {

    /**
     * Returns the bit of a keyword.
     *
     * @param keywordIndex The keyword's enumeration value, 1 to 4
     * @return The bit, 0 to 3
     */
    public static int getBitSetIndex(int keywordIndex) {
        // None has value 0 and no bit, so values shift down by one: underline 1 becomes bit 0 and
        // blink 4 becomes bit 3.
        return keywordIndex - 1;
    }

    /**
     * Returns the keyword of a bit.
     *
     * @param bit The bit, 0 to 3
     * @return The keyword's enumeration value, 1 to 4
     */
    public static int getKeywordIndex(int bit) {
        return bit + 1;
    }
}
