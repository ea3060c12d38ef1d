/*
 * Lists style property names as camelCase string constants, one per property, with no methods or
 * state. Because the fields sit in an interface they are implicitly public, static and final, and
 * a class can use them unqualified by implementing it. Standard properties appear in their
 * hyphen-free form, so border-bottom-color becomes borderBottomColor, and the mariner-prefixed
 * names are spelled the same way. Entries are kept in case-insensitive alphabetical order of their
 * values, and no value appears twice.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

public interface XMLOldGUIPropertyConstants {

    /**
     * The background group comes first because the order is alphabetical, and backgroundAttachment
     * sorts ahead of backgroundColor on its second word.
     */
    public static final String BACKGROUND_ATTACHMENT_ELEMENT
        = "backgroundAttachment";

    public static final String BACKGROUND_COLOR_ELEMENT = "backgroundColor";

    public static final String BACKGROUND_IMAGE_ELEMENT = "backgroundImage";

    public static final String BACKGROUND_POSITION_ELEMENT
        = "backgroundPosition";

    public static final String BACKGROUND_REPEAT_ELEMENT = "backgroundRepeat";

    /**
     * Each border side contributes a color, a style and a width entry, twelve in all. The sides
     * are ordered bottom, left, right, top by name rather than by their position around a box.
     */
    public static final String BORDER_BOTTOM_COLOR_ELEMENT
        = "borderBottomColor";

    public static final String BORDER_BOTTOM_STYLE_ELEMENT
        = "borderBottomStyle";

    public static final String BORDER_BOTTOM_WIDTH_ELEMENT
        = "borderBottomWidth";

    public static final String BORDER_LEFT_COLOR_ELEMENT = "borderLeftColor";

    public static final String BORDER_LEFT_STYLE_ELEMENT = "borderLeftStyle";

    public static final String BORDER_LEFT_WIDTH_ELEMENT = "borderLeftWidth";

    public static final String BORDER_RIGHT_COLOR_ELEMENT = "borderRightColor";

    public static final String BORDER_RIGHT_STYLE_ELEMENT = "borderRightStyle";

    public static final String BORDER_RIGHT_WIDTH_ELEMENT = "borderRightWidth";

    /**
     * borderSpacing is not a per-side entry. It sits between the right and top sides only because
     * "borderS" sorts between "borderR" and "borderT".
     */
    public static final String BORDER_SPACING_ELEMENT = "borderSpacing";

    public static final String BORDER_TOP_COLOR_ELEMENT = "borderTopColor";

    public static final String BORDER_TOP_STYLE_ELEMENT = "borderTopStyle";

    public static final String BORDER_TOP_WIDTH_ELEMENT = "borderTopWidth";

    /**
     * Single-word values such as bottom, clear and color need no capitals, so each equals its
     * constant name, without the _ELEMENT suffix, in lower case.
     */
    public static final String BOTTOM_ELEMENT = "bottom";

    public static final String CLEAR_ELEMENT = "clear";

    public static final String COLOR_ELEMENT = "color";

    public static final String CONTENT_ELEMENT = "content";

    public static final String DISPLAY_ELEMENT = "display";

    public static final String FLOAT_ELEMENT = "float";

    /**
     * Within the font group the shorter name comes first: fontSize precedes fontSizeAdjust. That
     * entry precedes fontStretch because "fontSi" sorts before "fontSt".
     */
    public static final String FONT_FAMILY_ELEMENT = "fontFamily";

    public static final String FONT_SIZE_ELEMENT = "fontSize";

    public static final String FONT_SIZE_ADJUST_ELEMENT = "fontSizeAdjust";

    public static final String FONT_STRETCH_ELEMENT = "fontStretch";

    public static final String FONT_STYLE_ELEMENT = "fontStyle";

    public static final String FONT_VARIANT_ELEMENT = "fontVariant";

    public static final String FONT_WEIGHT_ELEMENT = "fontWeight";

    public static final String HEIGHT_ELEMENT = "height";

    public static final String LEFT_ELEMENT = "left";

    public static final String LETTER_SPACING_ELEMENT = "letterSpacing";

    public static final String LINE_HEIGHT_ELEMENT = "lineHeight";

    /**
     * The three list style entries share the listStyle prefix and are ordered by their last word:
     * Image, Position, Type.
     */
    public static final String LIST_STYLE_IMAGE_ELEMENT = "listStyleImage";

    public static final String LIST_STYLE_POSITION_ELEMENT = "listStylePosition";

    public static final String LIST_STYLE_TYPE_ELEMENT = "listStyleType";

    /**
     * Margin sides follow the same bottom, left, right, top order as the border sides. marginTop
     * is followed directly by the mariner group because "marg" sorts before "mari".
     */
    public static final String MARGIN_BOTTOM_ELEMENT = "marginBottom";

    public static final String MARGIN_LEFT_ELEMENT = "marginLeft";

    public static final String MARGIN_RIGHT_ELEMENT = "marginRight";

    public static final String MARGIN_TOP_ELEMENT = "marginTop";

    /**
     * Acronyms such as DTMF keep their capitals inside the value, and the constant name has no
     * underscore between DTMF and ALLOCATION. A constant name therefore cannot always be produced
     * by mechanically upper-casing its value.
     */
    public static final String MARINER_AURAL_DTMFALLOCATION_ELEMENT = "marinerAuralDTMFAllocation";

    public static final String MARINER_AURAL_MENU_SCOPE_ELEMENT = "marinerAuralMenuScope";

    public static final String MARINER_BACKGROUND_DYNAMIC_VISUAL_ELEMENT = "marinerBackgroundDynamicVisual";

    public static final String MARINER_CARET_COLOR_ELEMENT = "marinerCaretColor";

    /**
     * The chart entries cluster under the marinerChart prefix. The values spell the axis angles
     * XAxis and YAxis, while the constant names write XAXIS and YAXIS with no separator.
     */
    public static final String MARINER_CHART_ADORNMENTS_ELEMENT = "marinerChartAdornments";

    public static final String MARINER_CHART_FOREGROUND_COLORS_ELEMENT = "marinerChartForegroundColors";

    public static final String MARINER_CHART_GRID_COLOR_ELEMENT = "marinerChartGridColor";

    public static final String MARINER_CHART_HEIGHT_ELEMENT = "marinerChartHeight";

    public static final String MARINER_CHART_LABEL_VALUES_ELEMENT = "marinerChartLabelValues";

    public static final String MARINER_CHART_WIDTH_ELEMENT = "marinerChartWidth";

    public static final String MARINER_CHART_XAXIS_ANGLE_ELEMENT = "marinerChartXAxisAngle";

    public static final String MARINER_CHART_YAXIS_ANGLE_ELEMENT = "marinerChartYAxisAngle";

    public static final String MARINER_COLUMNS_ELEMENT = "marinerColumns";

    public static final String MARINER_CORNER_RADIUS_ELEMENT = "marinerCornerRadius";

    public static final String MARINER_FOCUS_ELEMENT = "marinerFocus";

    public static final String MARINER_FORM_ACTION_IMAGE_ELEMENT = "marinerFormActionImage";

    public static final String MARINER_FORM_ACTION_STYLE_ELEMENT = "marinerFormActionStyle";

    public static final String MARINER_FRAGMENT_LIST_ORIENTATION_ELEMENT = "marinerFragmentListOrientation";

    public static final String MARINER_FRAGMENT_LIST_POSITION_ELEMENT = "marinerFragmentListPosition";

    public static final String MARINER_HTTP_METHOD_HINT_ELEMENT = "marinerHttpMethodHint";

    /**
     * marinerImage is an entry in its own right and also the prefix of three frame and repeat
     * entries, and it sorts ahead of them as the shortest string.
     */
    public static final String MARINER_IMAGE_ELEMENT = "marinerImage";

    public static final String MARINER_IMAGE_FRAME_INTERVAL_ELEMENT = "marinerImageFrameInterval";

    public static final String MARINER_IMAGE_INITIAL_FRAME_ELEMENT = "marinerImageInitialFrame";

    public static final String MARINER_IMAGE_REPEAT_COUNT_ELEMENT = "marinerImageRepeatCount";

    public static final String MARINER_LINE_GAP_ELEMENT = "marinerLineGap";

    public static final String MARINER_LINK_MEDIA_ELEMENT = "marinerLinkMedia";

    public static final String MARINER_LINK_STYLE_ELEMENT = "marinerLinkStyle";

    /**
     * The menu entries run from marinerMenuHorizontalSeparator to marinerMenuTextStyle. The five
     * menu item entries and the five separator entries each keep their shared prefix together.
     */
    public static final String MARINER_MENU_HORIZONTAL_SEPARATOR_ELEMENT = "marinerMenuHorizontalSeparator";

    public static final String MARINER_MENU_IMAGE_STYLE_ELEMENT = "marinerMenuImageStyle";

    public static final String MARINER_MENU_ITEM_ACTIVE_AREA_ELEMENT = "marinerMenuItemActiveArea";

    public static final String MARINER_MENU_ITEM_ITERATOR_ALLOCATION_ELEMENT = "marinerMenuItemIteratorAllocation";

    public static final String MARINER_MENU_ITEM_ORDER_ELEMENT = "marinerMenuItemOrder";

    public static final String MARINER_MENU_ITEM_ORIENTATION_ELEMENT = "marinerMenuItemOrientation";

    public static final String MARINER_MENU_ITEM_SHORTCUT_ACTIVE_ELEMENT = "marinerMenuItemShortcutActive";

    public static final String MARINER_MENU_LINK_STYLE_ELEMENT = "marinerMenuLinkStyle";

    public static final String MARINER_MENU_ORIENTATION_ELEMENT = "marinerMenuOrientation";

    public static final String MARINER_MENU_SEPARATOR_CHARACTERS_ELEMENT = "marinerMenuSeparatorCharacters";

    public static final String MARINER_MENU_SEPARATOR_IMAGE_ELEMENT = "marinerMenuSeparatorImage";

    public static final String MARINER_MENU_SEPARATOR_POSITION_ELEMENT = "marinerMenuSeparatorPosition";

    public static final String MARINER_MENU_SEPARATOR_REPEAT_ELEMENT = "marinerMenuSeparatorRepeat";

    public static final String MARINER_MENU_SEPARATOR_TYPE_ELEMENT = "marinerMenuSeparatorType";

    public static final String MARINER_MENU_STYLE_ELEMENT = "marinerMenuStyle";

    public static final String MARINER_MENU_TEXT_STYLE_ELEMENT = "marinerMenuTextStyle";

    /**
     * The MMFlash entries come after every marinerMenu entry, which shows the ordering ignores
     * case. A case-sensitive sort would put the capital M of MMFlash ahead of the lower-case e of
     * Menu.
     */
    public static final String MARINER_MMFLASH_ALIGN_ELEMENT = "marinerMMFlashAlign";

    public static final String MARINER_MMFLASH_QUALITY_ELEMENT = "marinerMMFlashQuality";

    public static final String MARINER_MMFLASH_SCALE_ELEMENT = "marinerMMFlashScale";

    public static final String MARINER_MMFLASH_SCALED_ALIGN_ELEMENT = "marinerMMFlashScaledAlign";

    public static final String MARINER_MMFLASH_WINDOWS_MODE_ELEMENT = "marinerMMFlashWindowsMode";

    public static final String MARINER_PARAGRAPH_GAP_ELEMENT = "marinerParagraphGap";

    public static final String MARINER_ROWS_ELEMENT = "marinerRows";

    public static final String MARINER_SELECTION_LIST_OPTION_LAYOUT_ELEMENT = "marinerSelectionListOptionLayout";

    public static final String MARINER_SELECTION_LIST_STYLE_ELEMENT = "marinerSelectionListStyle";

    public static final String MARINER_SELECTION_LIST_TRIGGER_ELEMENT = "marinerSelectionListTrigger";

    public static final String MARINER_SYSTEM_FONT_ELEMENT = "marinerSystemFont";

    /**
     * overflow is one word, so this value matches the element name XMLOverflowAccessor writes. For
     * multi-word properties the two spellings differ, as the padding entries show.
     */
    public static final String OVERFLOW_ELEMENT = "overflow";

    /**
     * These padding values are the camelCase names, such as paddingBottom, that the padding
     * accessors put in their error messages. Those same accessors write elements named
     * padding-bottom and so on.
     */
    public static final String PADDING_BOTTOM_ELEMENT = "paddingBottom";

    public static final String PADDING_LEFT_ELEMENT = "paddingLeft";

    public static final String PADDING_RIGHT_ELEMENT = "paddingRight";

    public static final String PADDING_TOP_ELEMENT = "paddingTop";

    public static final String POSITION_ELEMENT = "position";

    public static final String RIGHT_ELEMENT = "right";

    public static final String TEXT_ALIGN_ELEMENT = "textAlign";

    public static final String TEXT_DECORATION_ELEMENT = "textDecoration";

    public static final String TEXT_INDENT_ELEMENT = "textIndent";

    public static final String TEXT_TRANSFORM_ELEMENT = "textTransform";

    public static final String TOP_ELEMENT = "top";

    public static final String VERTICAL_ALIGN_ELEMENT = "verticalAlign";

    public static final String VISIBILITY_ELEMENT = "visibility";

    public static final String WHITE_SPACE_ELEMENT = "whiteSpace";

    public static final String WIDTH_ELEMENT = "width";

    /**
     * wordSpacing is the last value in alphabetical order, so a new entry that sorts after it goes
     * below this one.
     */
    public static final String WORD_SPACING_ELEMENT = "wordSpacing";

}
