/*
 * Picks the keyword table for a CSS property or unit kind, so that keywords can be turned into
 * enumeration numbers and back. The static block fills one map from property name to mapper when
 * the class loads, and many names share a single mapper object. getKeywordMapper reads that map by
 * property name and falls back to an empty table. The unit and property getters return the same
 * instances the map holds, so a keyword gets the same number whichever route finds its mapper.
 * propertyMappers must stay declared above the static block, because static initializers run in
 * text order and put would otherwise meet a null map.
 */
package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the keyword mappers of the CSS properties and units.
 */
public class CSSKeywordMapperFactory implements KeywordMapperFactory {

    /** The one instance. */
    private static final CSSKeywordMapperFactory singleton =
            new CSSKeywordMapperFactory();

    /** The angle units, in the order of the StyleAngle units. */
    private static final KeywordMapper angleUnits =
            new DefaultKeywordMapper(new String[] {"deg", "grad", "rad"});

    /** The keyword of background-color. */
    private static final KeywordMapper backgroundColors =
            new DefaultKeywordMapper(new String[] {"transparent"});

    /** The colour names, in the order of the StyleColor names. */
    private static final KeywordMapper colorNames =
            new DefaultKeywordMapper(new String[] {
                "aqua", "black", "blue", "fuchsia", "gray", "green", "lime",
                "maroon", "navy", "olive", "purple", "red", "silver", "teal",
                "white", "yellow"});

    /** The length units, in the order of LengthUnitEnumeration. */
    private static final KeywordMapper lengthUnits =
            new DefaultKeywordMapper(new String[] {
                "cm", "em", "ex", "in", "mm", "pc", "px", "pt"});

    /** The keywords of mcs-menu-item-shortcut-active. */
    private static final KeywordMapper menuItemShortcutActive =
            new DefaultKeywordMapper(new String[] {"false", "true"});

    /** The time units, in the order of the StyleTime units. */
    private static final KeywordMapper timeUnits =
            new DefaultKeywordMapper(new String[] {"ms", "s"});

    /** The mapper of the properties that have no keyword. */
    private static final KeywordMapper noKeywords =
            new DefaultKeywordMapper(new String[0]);

    /** The mappers of the keyword properties, by property name. */
    private static final Map propertyMappers = new HashMap();

    static {
        // A two-keyword table: "scroll" is 0 and "fixed" is 1, and any other keyword gives -1.
        put(new String[] {"background-attachment"}, new DefaultKeywordMapper(
                new String[] {"scroll", "fixed"}));
        // This is the same instance getBackgroundColorKeywordMapper returns, so "transparent" is 0
        // by either route.
        put(new String[] {"background-color"}, backgroundColors);
        // Five image properties share one new table whose only keyword, "none", is 0.
        put(new String[] {"background-image", "list-style-image",
                "mcs-background-dynamic-visual", "mcs-form-action-image",
                "mcs-image"}, new DefaultKeywordMapper(new String[] {"none"}));
        put(new String[] {"background-repeat"},
                BackgroundRepeatKeywordMapper.getSingleton());
        // All four border sides share one singleton, so "dotted" is 2 on every side.
        put(new String[] {"border-bottom-style", "border-left-style",
                "border-right-style", "border-top-style"},
                BorderStyleUnitsKeywordMapper.getSingleton());
        // This is the singleton getBorderWidthUnitsKeywordMapper also returns: "thin" is 0,
        // "medium" 1 and "thick" 2.
        put(new String[] {"border-bottom-width", "border-left-width",
                "border-right-width", "border-top-width"},
                BorderWidthUnitsKeywordMapper.getSingleton());
        // The four edge offsets share one singleton, so a keyword gets the same number on each
        // edge.
        put(new String[] {"bottom", "left", "right", "top"},
                PositionEdgeKeywordMapper.getSingleton());
        put(new String[] {"clear"}, ClearKeywordMapper.getSingleton());
        put(new String[] {"content"}, ContentKeywordMapper.getSingleton());
        put(new String[] {"display"}, DisplayKeywordMapper.getSingleton());
        put(new String[] {"float"}, FloatKeywordMapper.getSingleton());
        put(new String[] {"font-family"},
                FontFamilyKeywordMapper.getSingleton());
        put(new String[] {"font-size"}, FontSizeKeywordMapper.getSingleton());
        put(new String[] {"font-size-adjust"},
                FontSizeAdjustKeywordMapper.getSingleton());
        put(new String[] {"font-stretch"},
                FontStretchKeywordMapper.getSingleton());
        put(new String[] {"font-style"},
                FontStyleKeywordMapper.getSingleton());
        put(new String[] {"font-variant"},
                FontVariantKeywordMapper.getSingleton());
        put(new String[] {"font-weight"},
                FontWeightKeywordMapper.getSingleton());
        // Height, width and all four margins map to the width singleton, so they share its
        // numbering.
        put(new String[] {"height", "margin-bottom", "margin-left",
                "margin-right", "margin-top", "width"},
                WidthKeywordMapper.getSingleton());
        // Three spacing properties share the singleton that getWordSpacingKeywordMapper returns.
        put(new String[] {"letter-spacing", "line-height", "word-spacing"},
                WordSpacingKeywordMapper.getSingleton());
        put(new String[] {"list-style-position"}, new DefaultKeywordMapper(
                new String[] {"outside", "inside"}));
        // The position is the number: "none" is 0, "disc" 1, "decimal" 4 and "katakana-iroha" 20,
        // and inserting a keyword renumbers every keyword after it.
        put(new String[] {"list-style-type"}, new DefaultKeywordMapper(
                new String[] {
                    "none", "disc", "circle", "square", "decimal",
                    "decimal-leading-zero", "lower-roman", "upper-roman",
                    "lower-greek", "lower-alpha", "lower-latin",
                    "upper-alpha", "upper-latin", "hebrew", "armenian",
                    "georgian", "cjk-ideographic", "hiragana", "katakana",
                    "hiragana-iroha", "katakana-iroha"}));
        put(new String[] {"mcs-chart-label-values"},
                MarinerChartLabelValuesKeywordMapper.getSingleton());
        put(new String[] {"mcs-focus"},
                MarinerFocusKeywordMapper.getSingleton());
        put(new String[] {"mcs-link-media"},
                MarinerLinkMediaKeywordMapper.getSingleton());
        put(new String[] {"mcs-link-style"},
                MarinerLinkStyleKeywordMapper.getSingleton());
        // This table is shared with getMarinerMenuItemShortcutActiveKeywordMapper: "false" is 0
        // and "true" is 1.
        put(new String[] {"mcs-menu-item-shortcut-active"},
                menuItemShortcutActive);
        put(new String[] {"mcs-menu-orientation"},
                MarinerMenuOrientationKeywordMapper.getSingleton());
        put(new String[] {"mcs-menu-separator-image"},
                MarinerMenuSeparatorImageKeywordMapper.getSingleton());
        put(new String[] {"mcs-menu-separator-position"},
                MarinerMenuSeparatorPositionKeywordMapper.getSingleton());
        put(new String[] {"mcs-menu-separator-type"},
                MarinerMenuSeparatorTypeKeywordMapper.getSingleton());
        put(new String[] {"mcs-menu-style"},
                MarinerMenuStyleKeywordMapper.getSingleton());
        put(new String[] {"mcs-menu-text-style"},
                MarinerMenuTextStyleKeywordMapper.getSingleton());
        put(new String[] {"mcs-mmflash-align"},
                MarinerMMFlashAlignKeywordMapper.getSingleton());
        put(new String[] {"mcs-mmflash-quality"},
                MarinerMMFlashQualityKeywordMapper.getSingleton());
        put(new String[] {"mcs-mmflash-scale"},
                MarinerMMFlashScaleKeywordMapper.getSingleton());
        put(new String[] {"mcs-mmflash-windows-mode"},
                MarinerMMFlashWindowsModeKeywordMapper.getSingleton());
        put(new String[] {"mcs-selection-list-option-layout"},
                MarinerSelectionListOptionLayoutKeywordMapper.getSingleton());
        put(new String[] {"mcs-selection-list-style"},
                MarinerSelectionListStyleKeywordMapper.getSingleton());
        put(new String[] {"mcs-selection-list-trigger"},
                MarinerSelectionListTriggerKeywordMapper.getSingleton());
        // This is the same singleton getMarinerSystemFontKeywordMapper returns.
        put(new String[] {"mcs-system-font"},
                MarinerSystemFontKeywordMapper.getSingleton());
        put(new String[] {"overflow"}, OverflowKeywordMapper.getSingleton());
        // "static" is 0, "relative" 1, "absolute" 2 and "fixed" 3.
        put(new String[] {"position"}, new DefaultKeywordMapper(
                new String[] {"static", "relative", "absolute", "fixed"}));
        put(new String[] {"text-align"},
                TextAlignKeywordMapper.getSingleton());
        put(new String[] {"text-decoration"},
                TextDecorationKeywordMapper.getSingleton());
        put(new String[] {"text-transform"},
                TextTransformKeywordMapper.getSingleton());
        put(new String[] {"vertical-align"},
                VerticalAlignKeywordMapper.getSingleton());
        put(new String[] {"visibility"},
                VisibilityKeywordMapper.getSingleton());
        // This is the last registration, and it also ends all writes to the map, since put is
        // private and called only from this block.
        put(new String[] {"white-space"},
                WhiteSpaceKeywordMapper.getSingleton());
    }

    /**
     * Registers the mapper of some properties.
     */
    private static void put(String[] names, KeywordMapper mapper) {
        // Every name in the array gets the same mapper object, and a name already in the map is
        // overwritten, so the last put for a name wins; an empty array adds nothing.
        for (int i = 0; i < names.length; i++) {
            propertyMappers.put(names[i], mapper);
        }
    }

    /**
     * Returns the one instance.
     *
     * @return The factory
     */
    public static KeywordMapperFactory getSingleton() {
        // The instance is created once when the class loads, and every call returns that same
        // object.
        return singleton;
    }

    // Javadoc inherited.
    public KeywordMapper getKeywordMapper(StylePropertyDetails details) {
        // The match on the property name is exact and case-sensitive: "font-size" finds its mapper
        // but "Font-Size" does not, and a null details throws NullPointerException.
        KeywordMapper mapper =
                (KeywordMapper) propertyMappers.get(details.getName());
        // An unregistered property gets the empty table rather than null, so getEnumerationValue
        // returns -1 and getKeyword returns null for any input.
        return mapper == null ? noKeywords : mapper;
    }

    // Javadoc inherited.
    public KeywordMapper getAngleUnitKeywordMapper() {
        // "deg" is 0, "grad" 1 and "rad" 2, and no property name in the map leads to this table.
        return angleUnits;
    }

    // Javadoc inherited.
    public KeywordMapper getBackgroundColorKeywordMapper() {
        // This returns the instance registered for background-color, so both routes give the same
        // numbers.
        return backgroundColors;
    }

    // Javadoc inherited.
    public KeywordMapper getBorderWidthUnitsKeywordMapper() {
        // This returns the singleton registered for the four border width properties.
        return BorderWidthUnitsKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getColorNameKeywordMapper() {
        // This table can be reached only here and not by property name: "aqua" is 0, "black" 1 and
        // "yellow" 15.
        return colorNames;
    }

    // Javadoc inherited.
    public KeywordMapper getContentKeywordMapper() {
        // This returns the singleton registered for the content property.
        return ContentKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getFontFamilyKeywordMapper() {
        // This returns the singleton registered for font-family.
        return FontFamilyKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getFontSizeAdjustKeywordMapper() {
        // This returns the singleton registered for font-size-adjust, whose only keyword, "none",
        // is 0.
        return FontSizeAdjustKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getFontSizeKeywordMapper() {
        // This returns the singleton registered for font-size.
        return FontSizeKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getFontWeightKeywordMapper() {
        // This returns the singleton registered for font-weight.
        return FontWeightKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getLengthUnitKeywordMapper() {
        // The order is not alphabetical at the end: "px" is 6 and "pt" is 7, and an unlisted unit
        // such as "rem" gives -1; the table is reached only through this getter.
        return lengthUnits;
    }

    // Javadoc inherited.
    public KeywordMapper getMarinerMenuItemShortcutActiveKeywordMapper() {
        // This returns the table registered for mcs-menu-item-shortcut-active, so "true" is 1 by
        // either route.
        return menuItemShortcutActive;
    }

    // Javadoc inherited.
    public KeywordMapper getMarinerSystemFontKeywordMapper() {
        // This returns the singleton registered for mcs-system-font.
        return MarinerSystemFontKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getTextAlignKeywordMapper() {
        // This returns the singleton registered for text-align.
        return TextAlignKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getTextDecorationKeywordMapper() {
        // This returns the singleton registered for text-decoration.
        return TextDecorationKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getTimeUnitKeywordMapper() {
        // "ms" is 0 and "s" is 1, and this getter is the only way to reach the table.
        return timeUnits;
    }

    // Javadoc inherited.
    public KeywordMapper getVerticalAlignKeywordMapper() {
        // This returns the singleton registered for vertical-align.
        return VerticalAlignKeywordMapper.getSingleton();
    }

    // Javadoc inherited.
    public KeywordMapper getWordSpacingKeywordMapper() {
        // This returns the singleton that letter-spacing, line-height and word-spacing all map to.
        return WordSpacingKeywordMapper.getSingleton();
    }
}
