package com.ixlaria.mcs.themes.mappers;

import com.ixlaria.mcs.themes.StylePropertyDetails;

/**
 * Gives the keyword mappers of the properties and units.
 */
public interface KeywordMapperFactory {

    /**
     * Returns the keyword mapper of a property.
     *
     * @param details The property
     * @return The mapper, which knows no keyword if the property has none
     */
    public KeywordMapper getKeywordMapper(StylePropertyDetails details);

    /** Returns the mapper of the angle unit keywords. */
    public KeywordMapper getAngleUnitKeywordMapper();

    /** Returns the mapper of the background color keywords. */
    public KeywordMapper getBackgroundColorKeywordMapper();

    /** Returns the mapper of the border width units keywords. */
    public KeywordMapper getBorderWidthUnitsKeywordMapper();

    /** Returns the mapper of the color name keywords. */
    public KeywordMapper getColorNameKeywordMapper();

    /** Returns the mapper of the content keywords. */
    public KeywordMapper getContentKeywordMapper();

    /** Returns the mapper of the font family keywords. */
    public KeywordMapper getFontFamilyKeywordMapper();

    /** Returns the mapper of the font size adjust keywords. */
    public KeywordMapper getFontSizeAdjustKeywordMapper();

    /** Returns the mapper of the font size keywords. */
    public KeywordMapper getFontSizeKeywordMapper();

    /** Returns the mapper of the font weight keywords. */
    public KeywordMapper getFontWeightKeywordMapper();

    /** Returns the mapper of the length unit keywords. */
    public KeywordMapper getLengthUnitKeywordMapper();

    /** Returns the mapper of the mcs menu item shortcut active keywords. */
    public KeywordMapper getMarinerMenuItemShortcutActiveKeywordMapper();

    /** Returns the mapper of the mcs system font keywords. */
    public KeywordMapper getMarinerSystemFontKeywordMapper();

    /** Returns the mapper of the text align keywords. */
    public KeywordMapper getTextAlignKeywordMapper();

    /** Returns the mapper of the text decoration keywords. */
    public KeywordMapper getTextDecorationKeywordMapper();

    /** Returns the mapper of the time unit keywords. */
    public KeywordMapper getTimeUnitKeywordMapper();

    /** Returns the mapper of the vertical align keywords. */
    public KeywordMapper getVerticalAlignKeywordMapper();

    /** Returns the mapper of the word spacing keywords. */
    public KeywordMapper getWordSpacingKeywordMapper();
}
