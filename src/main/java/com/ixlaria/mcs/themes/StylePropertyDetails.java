/*
 * Builds a fixed table of style properties as public static StylePropertyDetails constants, each
 * made from a CSS-style name, a position index, the value types it accepts, an initial value that
 * may be null, and a flag saying whether it is inherited. The private constructor registers each
 * new instance in two static stores while class initialization runs: a HashMap keyed by name and
 * an ArrayList kept in declaration order. The lookup by name, the lookup by index and the iterator
 * all read those stores, so they must be declared before the first constant. Instances have no
 * setters, so their fields never change after construction.
 */
package com.ixlaria.mcs.themes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class holds information about the different style properties.
 */
public class StylePropertyDetails {
    /**
     * The mapping between the property name and its StylePropertyDetails
     */
    private static Map properties = new HashMap();

    /**
     * This list provides access to the StylePropertyDetails objects by index.
     */
    private static List collection = new ArrayList();

    /**
     * This holds the number of StylePropertyDetails objects.
     *
     * <p>This must be set to the last assigned number plus one to provide the
     * correct count.</p>
     */
    static final int PROPERTY_COUNT = 113;


    /**
     * The first constant, so its constructor runs only after the static stores above are assigned,
     * because static initializers run in textual order; if those two declarations moved below the
     * constants, the constructor would find them null and class initialization would fail. It is
     * appended to the list first, so getStylePropertyDetails(0) returns it, which matches its
     * index argument of 0.
     */
    public static StylePropertyDetails BACKGROUND_ATTACHMENT
            = new StylePropertyDetails("background-attachment", 0,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The type array holds the objects StyleValueType.get returns for each string at class
     * initialization; the order inside the array is kept exactly as written, because getTypes
     * hands back this same array.
     */
    public static StylePropertyDetails BACKGROUND_COLOR
            = new StylePropertyDetails("background-color", 1,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Accepts both URI and componentURI along with keyword; list-style-image,
     * mcs-background-dynamic-visual, mcs-form-action-image, mcs-image and mcs-menu-separator-image
     * use the same four-type list.
     */
    public static StylePropertyDetails BACKGROUND_IMAGE
            = new StylePropertyDetails("background-image", 2,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("URI"),
                        StyleValueType.get("componentURI"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The only constant whose initial value is a StylePair, here holding two StylePercentage
     * objects built from 0.0, and one of the few whose type array lists only inherit.
     */
    public static StylePropertyDetails BACKGROUND_POSITION
            = new StylePropertyDetails("background-position", 3,
            new StyleValueType[]{
                        StyleValueType.get("inherit")},
            new StylePair(new StylePercentage(0.0),
            new StylePercentage(0.0)),
            false);

    /**
     * The final false is stored as the inherited flag that isInherited later reports; it does not
     * affect how the constant is registered or looked up.
     */
    public static StylePropertyDetails BACKGROUND_REPEAT
            = new StylePropertyDetails("background-repeat", 4,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The initial value is null, so getInitialValue returns null for this property and callers
     * must handle that case; the other per-side border colors and several other properties share
     * this null initial value.
     */
    public static StylePropertyDetails BORDER_BOTTOM_COLOR
            = new StylePropertyDetails("border-bottom-color", 5,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            null,
            false);
    /**
     * The per-side border style properties all share one shape: inherit and keyword types with an
     * initial StyleKeyword built from 0.
     */
    public static StylePropertyDetails BORDER_BOTTOM_STYLE
            = new StylePropertyDetails("border-bottom-style", 6,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Its initial StyleKeyword is built from 1 rather than the 0 used by the style properties; the
     * number is passed to StyleKeyword unchanged and is not interpreted here.
     */
    public static StylePropertyDetails BORDER_BOTTOM_WIDTH
            = new StylePropertyDetails("border-bottom-width", 7,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length")},
            new StyleKeyword(1),
            false);
    /**
     * Repeats the bottom-border pattern for the left side: color with a null initial value, then
     * style and width as for the bottom.
     */
    public static StylePropertyDetails BORDER_LEFT_COLOR
            = new StylePropertyDetails("border-left-color", 8,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            null,
            false);

    public static StylePropertyDetails BORDER_LEFT_STYLE
            = new StylePropertyDetails("border-left-style", 9,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The index argument 10 only has to agree with declaration order; the constructor ignores it
     * when appending, so the list position comes from where this declaration sits.
     */
    public static StylePropertyDetails BORDER_LEFT_WIDTH
            = new StylePropertyDetails("border-left-width", 10,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length")},
            new StyleKeyword(1),
            false);
    /**
     * The right-side border constants keep the same three-property pattern, and the index keeps
     * rising by one per declaration.
     */
    public static StylePropertyDetails BORDER_RIGHT_COLOR
            = new StylePropertyDetails("border-right-color", 11,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            null,
            false);

    public static StylePropertyDetails BORDER_RIGHT_STYLE
            = new StylePropertyDetails("border-right-style", 12,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The right-side width, like the other widths, accepts length as well as keyword, so a width
     * can carry a measured value where the color and style entries cannot.
     */
    public static StylePropertyDetails BORDER_RIGHT_WIDTH
            = new StylePropertyDetails("border-right-width", 13,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length")},
            new StyleKeyword(1),
            false);
    /**
     * The first constant whose inherited flag is true; its type array lists only inherit while its
     * initial value is a StyleInteger built from 0. It is the fifteenth declaration, so it sits at
     * list position 14, matching its index.
     */
    public static StylePropertyDetails BORDER_SPACING
            = new StylePropertyDetails("border-spacing", 14,
            new StyleValueType[]{
                        StyleValueType.get("inherit")},
            new StyleInteger(0),
            true);
    /**
     * The top-side border entries complete the four sides; together they occupy indices 5 to 17 in
     * the order bottom, left, right, top.
     */
    public static StylePropertyDetails BORDER_TOP_COLOR
            = new StylePropertyDetails("border-top-color", 15,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            null,
            false);

    public static StylePropertyDetails BORDER_TOP_STYLE
            = new StylePropertyDetails("border-top-style", 16,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails BORDER_TOP_WIDTH
            = new StylePropertyDetails("border-top-width", 17,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length")},
            new StyleKeyword(1),
            false);
    /**
     * The four offset properties bottom, left, right and top all accept inherit, keyword, length
     * and percentage, with an initial StyleKeyword built from 0, and are not inherited.
     */
    public static StylePropertyDetails BOTTOM
            = new StylePropertyDetails("bottom", 18,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    /**
     * Like most entries, accepts only inherit or a keyword, so a value of any other type is not
     * covered by its getTypes array.
     */
    public static StylePropertyDetails CLEAR
            = new StylePropertyDetails("clear", 19,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);

    /**
     * Inherited and with a null initial value, so a caller that finds no value set cannot fall
     * back on getInitialValue here.
     */
    public static StylePropertyDetails COLOR
            = new StylePropertyDetails("color", 20,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            null,
            true);
    /**
     * One of the few properties accepting the string type, alongside mcs-menu-separator-characters
     * and text-align.
     */
    public static StylePropertyDetails CONTENT
            = new StylePropertyDetails("content", 21,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("string")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails DISPLAY
            = new StylePropertyDetails("display", 22,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Its initial StyleKeyword is built from 2; the same number is used by
     * mcs-menu-horizontal-separator and mcs-menu-item-active-area.
     */
    public static StylePropertyDetails FLOAT
            = new StylePropertyDetails("float", 23,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(2),
            false);
    /**
     * Lists only inherit as a type, has a null initial value and is inherited, so none of its
     * three descriptive fields give a concrete default.
     */
    public static StylePropertyDetails FONT_FAMILY
            = new StylePropertyDetails("font-family", 24,
            new StyleValueType[]{
                        StyleValueType.get("inherit")},
            null,
            true);

    /**
     * Inherited, accepts four types, and has an initial StyleKeyword built from 3, as does
     * text-transform.
     */
    public static StylePropertyDetails FONT_SIZE
            = new StylePropertyDetails("font-size", 25,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(3),
            true);
    /**
     * Accepts the number type, which few entries do; the others are line-height and
     * mcs-image-initial-frame.
     */
    public static StylePropertyDetails FONT_SIZE_ADJUST
            = new StylePropertyDetails("font-size-adjust", 26,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("number")},
            new StyleKeyword(0),
            true);
    /**
     * The font properties from index 24 to 30 are all inherited, unlike the layout properties on
     * either side of them.
     */
    public static StylePropertyDetails FONT_STRETCH
            = new StylePropertyDetails("font-stretch", 27,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);
    public static StylePropertyDetails FONT_STYLE
            = new StylePropertyDetails("font-style", 28,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);
    public static StylePropertyDetails FONT_VARIANT
            = new StylePropertyDetails("font-variant", 29,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);

    /**
     * Keyword-only with an initial StyleKeyword built from 0 and inherited, matching font-stretch,
     * font-style and font-variant.
     */
    public static StylePropertyDetails FONT_WEIGHT
            = new StylePropertyDetails("font-weight", 30,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);
    /**
     * Shares the four-type list and initial keyword of width, so code that treats the two
     * dimensions alike can rely on identical descriptions.
     */
    public static StylePropertyDetails HEIGHT
            = new StylePropertyDetails("height", 31,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails LEFT
            = new StylePropertyDetails("left", 32,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    /**
     * Inherited, and accepts length but not percentage, as does word-spacing.
     */
    public static StylePropertyDetails LETTER_SPACING
            = new StylePropertyDetails("letter-spacing", 33,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length")},
            new StyleKeyword(0),
            true);
    /**
     * Has the longest type array of all constants, five entries, since it adds number to the four
     * accepted by the offset properties.
     */
    public static StylePropertyDetails LINE_HEIGHT
            = new StylePropertyDetails("line-height", 34,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("number"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            true);
    /**
     * The only URI-accepting property whose inherited flag is true.
     */
    public static StylePropertyDetails LIST_STYLE_IMAGE
            = new StylePropertyDetails("list-style-image", 35,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("URI"),
                        StyleValueType.get("componentURI"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);

    public static StylePropertyDetails LIST_STYLE_POSITION
            = new StylePropertyDetails("list-style-position", 36,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);
    /**
     * Inherited with an initial StyleKeyword built from 1, unlike list-style-position just above,
     * which uses 0.
     */
    public static StylePropertyDetails LIST_STYLE_TYPE
            = new StylePropertyDetails("list-style-type", 37,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            true);
    /**
     * The four margin properties accept keyword, length and percentage but start from a
     * StyleInteger built from 0 rather than a StyleKeyword; getInitialValue therefore returns a
     * different StyleValue class for them than for the offset properties.
     */
    public static StylePropertyDetails MARGIN_BOTTOM
            = new StylePropertyDetails("margin-bottom", 38,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    /**
     * Same description as margin-bottom; only the name and index differ.
     */
    public static StylePropertyDetails MARGIN_LEFT
            = new StylePropertyDetails("margin-left", 39,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails MARGIN_RIGHT
            = new StylePropertyDetails("margin-right", 40,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    /**
     * Last margin entry; the margins take indices 38 to 41 in the order bottom, left, right, top.
     */
    public static StylePropertyDetails MARGIN_TOP
            = new StylePropertyDetails("margin-top", 41,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    /**
     * Names with the mcs- prefix are registered exactly like the others; lookup by name needs the
     * full string including the prefix, because the map compares keys with String.equals.
     */
    public static StylePropertyDetails MCS_AURAL_DTMF_ALLOCATION
            = new StylePropertyDetails("mcs-aural-dtmf-allocation", 42,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_AURAL_MENU_SCOPE
            = new StylePropertyDetails("mcs-aural-menu-scope", 43,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Accepts the same URI, componentURI and keyword types as background-image.
     */
    public static StylePropertyDetails MCS_BACKGROUND_DYNAMIC_VISUAL
            = new StylePropertyDetails("mcs-background-dynamic-visual", 44,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("URI"),
                        StyleValueType.get("componentURI"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Inherited with a null initial value, like color.
     */
    public static StylePropertyDetails MCS_CARET_COLOR
            = new StylePropertyDetails("mcs-caret-color", 45,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            null,
            true);

    // Chart properties
    public static StylePropertyDetails MCS_CHART_ADORNMENTS
            = new StylePropertyDetails("mcs-chart-adornments", 46,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Lists only inherit as a type and has a null initial value, so neither getTypes nor
     * getInitialValue says anything more about its values.
     */
    public static StylePropertyDetails MCS_CHART_FOREGROUND_COLORS
            = new StylePropertyDetails("mcs-chart-foreground-colors", 47,
            new StyleValueType[]{
                        StyleValueType.get("inherit")},
            null,
            false);
    /**
     * The initial StyleColor is built from the two numbers 0 and 1, passed on unchanged; it is the
     * only color property here with a non-null initial value.
     */
    public static StylePropertyDetails MCS_CHART_GRID_COLOR
            = new StylePropertyDetails("mcs-chart-grid-color", 48,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("color")},
            new StyleColor(0, 1),
            false);
    /**
     * Accepts only inherit or percentage, with an initial StylePercentage built from 100.0, as
     * mcs-chart-width does.
     */
    public static StylePropertyDetails MCS_CHART_HEIGHT
            = new StylePropertyDetails("mcs-chart-height", 49,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("percentage")},
            new StylePercentage(100.0),
            false);
    public static StylePropertyDetails MCS_CHART_LABEL_VALUES
            = new StylePropertyDetails("mcs-chart-label-values", 50,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_CHART_WIDTH
            = new StylePropertyDetails("mcs-chart-width", 51,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("percentage")},
            new StylePercentage(100.0),
            false);
    /**
     * Accepts the angle type only besides inherit; both chart axis angles start from a StyleAngle
     * built from 0.0 and 0, passed unchanged.
     */
    public static StylePropertyDetails MCS_CHART_X_AXIS_ANGLE
            = new StylePropertyDetails("mcs-chart-x-axis-angle", 52,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("angle")},
            new StyleAngle(0.0, 0),
            false);
    public static StylePropertyDetails MCS_CHART_Y_AXIS_ANGLE
            = new StylePropertyDetails("mcs-chart-y-axis-angle", 53,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("angle")},
            new StyleAngle(0.0, 0),
            false);

    /**
     * Accepts an integer and starts from a StyleInteger built from 20, the largest initial integer
     * in this table.
     */
    public static StylePropertyDetails MCS_COLUMNS
            = new StylePropertyDetails("mcs-columns", 54,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("integer")},
            new StyleInteger(20),
            false);
    /**
     * Accepts only length besides inherit, with an initial StyleInteger built from 0, as
     * mcs-line-gap and mcs-paragraph-gap do.
     */
    public static StylePropertyDetails MCS_CORNER_RADIUS
            = new StylePropertyDetails("mcs-corner-radius", 55,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails MCS_FOCUS
            = new StylePropertyDetails("mcs-focus", 56,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Follows the same URI, componentURI and keyword pattern as mcs-image.
     */
    public static StylePropertyDetails MCS_FORM_ACTION_IMAGE
            = new StylePropertyDetails("mcs-form-action-image", 57,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("URI"),
                        StyleValueType.get("componentURI"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_FORM_ACTION_STYLE
            = new StylePropertyDetails("mcs-form-action-style", 58,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_FRAGMENT_LIST_ORIENTATION
            = new StylePropertyDetails("mcs-fragment-list-orientation", 59,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Its initial StyleKeyword uses 1 where the orientation entry above uses 0; the number is only
     * stored.
     */
    public static StylePropertyDetails MCS_FRAGMENT_LIST_POSITION
            = new StylePropertyDetails("mcs-fragment-list-position", 60,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_HTTP_METHOD_HINT
            = new StylePropertyDetails("mcs-http-method-hint", 61,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_IMAGE
            = new StylePropertyDetails("mcs-image", 62,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("URI"),
                        StyleValueType.get("componentURI"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The only property accepting the time type; its initial StyleTime is built from 1.0 and 1,
     * passed on unchanged.
     */
    public static StylePropertyDetails MCS_IMAGE_FRAME_INTERVAL
            = new StylePropertyDetails("mcs-image-frame-interval", 63,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("time")},
            new StyleTime(1.0, 1),
            false);
    /**
     * Accepts number but starts from a StyleInteger built from 0, so the initial value's class is
     * not one of the listed type names.
     */
    public static StylePropertyDetails MCS_IMAGE_INITIAL_FRAME
            = new StylePropertyDetails("mcs-image-initial-frame", 64,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("number")},
            new StyleInteger(0),
            false);
    /**
     * Accepts both keyword and integer, with a keyword as its initial value.
     */
    public static StylePropertyDetails MCS_IMAGE_REPEAT_COUNT
            = new StylePropertyDetails("mcs-image-repeat-count", 65,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("integer")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_LINE_GAP
            = new StylePropertyDetails("mcs-line-gap", 66,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails MCS_LINK_MEDIA
            = new StylePropertyDetails("mcs-link-media", 67,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_LINK_STYLE
            = new StylePropertyDetails("mcs-link-style", 68,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The menu properties from index 69 to 84 are all keyword-based except the separator
     * characters, image and repeat entries.
     */
    public static StylePropertyDetails MCS_MENU_HORIZONTAL_SEPARATOR
            = new StylePropertyDetails("mcs-menu-horizontal-separator", 69,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(2),
            false);
    public static StylePropertyDetails MCS_MENU_IMAGE_STYLE
            = new StylePropertyDetails("mcs-menu-image-style", 70,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_ITEM_ACTIVE_AREA
            = new StylePropertyDetails("mcs-menu-item-active-area", 71,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(2),
            false);
    public static StylePropertyDetails MCS_MENU_ITEM_ITERATOR_ALLOCATION
            = new StylePropertyDetails("mcs-menu-item-iterator-allocation", 72,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_MENU_ITEM_ORDER
            = new StylePropertyDetails("mcs-menu-item-order", 73,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_ITEM_ORIENTATION
            = new StylePropertyDetails("mcs-menu-item-orientation", 74,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_ITEM_SHORTCUT_ACTIVE
            = new StylePropertyDetails("mcs-menu-item-shortcut-active", 75,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_LINK_STYLE
            = new StylePropertyDetails("mcs-menu-link-style", 76,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_ORIENTATION
            = new StylePropertyDetails("mcs-menu-orientation", 77,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    /**
     * The only initial value that is a StyleString, built from a one-character hyphen string.
     */
    public static StylePropertyDetails MCS_MENU_SEPARATOR_CHARACTERS
            = new StylePropertyDetails("mcs-menu-separator-characters", 78,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("string")},
            new StyleString("-"),
            false);
    public static StylePropertyDetails MCS_MENU_SEPARATOR_IMAGE
            = new StylePropertyDetails("mcs-menu-separator-image", 79,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("URI"),
                        StyleValueType.get("componentURI"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_SEPARATOR_POSITION
            = new StylePropertyDetails("mcs-menu-separator-position", 80,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Accepts an integer and starts from a StyleInteger built from 0.
     */
    public static StylePropertyDetails MCS_MENU_SEPARATOR_REPEAT
            = new StylePropertyDetails("mcs-menu-separator-repeat", 81,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("integer")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails MCS_MENU_SEPARATOR_TYPE
            = new StylePropertyDetails("mcs-menu-separator-type", 82,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_STYLE
            = new StylePropertyDetails("mcs-menu-style", 83,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MENU_TEXT_STYLE
            = new StylePropertyDetails("mcs-menu-text-style", 84,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_MMFLASH_ALIGN
            = new StylePropertyDetails("mcs-mmflash-align", 85,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    /**
     * The mcs-mmflash entries take indices 85 to 89; all but the scaled-align entry accept
     * keyword.
     */
    public static StylePropertyDetails MCS_MMFLASH_QUALITY
            = new StylePropertyDetails("mcs-mmflash-quality", 86,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_MMFLASH_SCALE
            = new StylePropertyDetails("mcs-mmflash-scale", 87,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Lists only inherit as a type yet has a StyleKeyword built from 1 as its initial value.
     */
    public static StylePropertyDetails MCS_MMFLASH_SCALED_ALIGN
            = new StylePropertyDetails("mcs-mmflash-scaled-align", 88,
            new StyleValueType[]{
                        StyleValueType.get("inherit")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_MMFLASH_WINDOWS_MODE
            = new StylePropertyDetails("mcs-mmflash-windows-mode", 89,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_PARAGRAPH_GAP
            = new StylePropertyDetails("mcs-paragraph-gap", 90,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length")},
            new StyleInteger(0),
            false);
    /**
     * Accepts an integer with an initial StyleInteger built from 1, compared with 20 for
     * mcs-columns.
     */
    public static StylePropertyDetails MCS_ROWS
            = new StylePropertyDetails("mcs-rows", 91,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("integer")},
            new StyleInteger(1),
            false);
    public static StylePropertyDetails MCS_SELECTION_LIST_OPTION_LAYOUT
            = new StylePropertyDetails("mcs-selection-list-option-layout", 92,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails MCS_SELECTION_LIST_STYLE
            = new StylePropertyDetails("mcs-selection-list-style", 93,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(1),
            false);
    public static StylePropertyDetails MCS_SELECTION_LIST_TRIGGER
            = new StylePropertyDetails("mcs-selection-list-trigger", 94,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);

    /**
     * Inherited, keyword-typed and with a null initial value, the same combination as text-align
     * apart from the string type.
     */
    public static StylePropertyDetails MCS_SYSTEM_FONT
            = new StylePropertyDetails("mcs-system-font", 95,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            null,
            true);
    public static StylePropertyDetails OVERFLOW
            = new StylePropertyDetails("overflow", 96,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * The padding properties accept length and percentage but not keyword, unlike the margins,
     * while sharing their initial StyleInteger built from 0.
     */
    public static StylePropertyDetails PADDING_BOTTOM
            = new StylePropertyDetails("padding-bottom", 97,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails PADDING_LEFT
            = new StylePropertyDetails("padding-left", 98,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails PADDING_RIGHT
            = new StylePropertyDetails("padding-right", 99,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    public static StylePropertyDetails PADDING_TOP
            = new StylePropertyDetails("padding-top", 100,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            false);
    /**
     * Keyword-only and not inherited, like overflow just above.
     */
    public static StylePropertyDetails POSITION
            = new StylePropertyDetails("position", 101,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails RIGHT
            = new StylePropertyDetails("right", 102,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    /**
     * Inherited with a null initial value, and accepts a string as well as a keyword.
     */
    public static StylePropertyDetails TEXT_ALIGN
            = new StylePropertyDetails("text-align", 103,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("string")},
            null,
            true);
    public static StylePropertyDetails TEXT_DECORATION
            = new StylePropertyDetails("text-decoration", 104,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            false);
    /**
     * Inherited and accepts length or percentage, with an initial StyleInteger built from 0.
     */
    public static StylePropertyDetails TEXT_INDENT
            = new StylePropertyDetails("text-indent", 105,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleInteger(0),
            true);
    public static StylePropertyDetails TEXT_TRANSFORM
            = new StylePropertyDetails("text-transform", 106,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(3),
            true);
    public static StylePropertyDetails TOP
            = new StylePropertyDetails("top", 107,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    public static StylePropertyDetails VERTICAL_ALIGN
            = new StylePropertyDetails("vertical-align", 108,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    /**
     * The only constant whose initial value is a StyleInherit object rather than a concrete value
     * or null.
     */
    public static StylePropertyDetails VISIBILITY
            = new StylePropertyDetails("visibility", 109,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleInherit(),
            false);
    /**
     * Inherited, keyword-only, with an initial StyleKeyword built from 0.
     */
    public static StylePropertyDetails WHITE_SPACE
            = new StylePropertyDetails("white-space", 110,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword")},
            new StyleKeyword(0),
            true);
    public static StylePropertyDetails WIDTH
            = new StylePropertyDetails("width", 111,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length"),
                        StyleValueType.get("percentage")},
            new StyleKeyword(0),
            false);
    /**
     * The last constant, with index 112, one less than PROPERTY_COUNT; a new constant must be
     * declared after it with index 113 and PROPERTY_COUNT raised by one, or index lookups and the
     * count no longer agree.
     */
    public static StylePropertyDetails WORD_SPACING
            = new StylePropertyDetails("word-spacing", 112,
            new StyleValueType[]{
                        StyleValueType.get("inherit"),
                        StyleValueType.get("keyword"),
                        StyleValueType.get("length")},
            new StyleKeyword(0),
            true);

    // This is the 'unmodifiableList' wrapper around the collection list
    // to prevent user modification.
    private static List immutableCollection =
            Collections.unmodifiableList(collection);

    /**
     * The well known name
     */
    private String name;

    /**
     * The well known index into the array of properties
     */
    private int index;

    /**
     * The array of valid types for the property
     */
    private StyleValueType types[];

    /**
     * The initial value for the property - may be null
     */
    private StyleValue initialValue;

    /**
     * Specifies if the property is inherited.
     */
    private boolean inherited;

    /**
     * Creates an instance of this class.
     *
     * @param name         The CSS name.
     * @param index        The index into the array for this property.
     * @param types        The array of valid types for this property.
     * @param initialValue The system default for this property.
     * @param inherited    true if the property is inherited; false otherwise
     */
    private StylePropertyDetails(String name, int index,
                                 StyleValueType[] types,
                                 StyleValue initialValue,
                                 boolean inherited) {

        // Each argument is stored by reference, so the type array and initial value created in the
        // constant's initializer become owned by this instance.
        this.name = name;
        this.index = index;
        this.types = types;
        this.initialValue = initialValue;
        this.inherited = inherited;
        // Registers by name in the shared map; a second constant with a name already present would
        // replace the first in the map, while both would stay in the list below.
        properties.put(name, this);
        // Appends in construction order, ignoring the index argument, so
        // getStylePropertyDetails(int) finds the right object only while each declaration's index
        // equals its position in the file.
        collection.add(this);
    }

    // public method implementation

    /**
     * Return the CSS name for this property.
     *
     * @return The CSS name.
     */
    public final String getName() {
        // Returns the exact string used as the map key, so passing it back to
        // getStylePropertyDetails(String) returns this same object.
        return name;
    }

    /**
     * Returns index into array of StyleProperties objects.
     *
     * @return The well known index into the array of properties
     */
    final int getIndex() {
        // Package-private; the value is the one passed at construction, which in this table equals
        // the position in the list.
        return index;
    }

    /**
     * Return the initialValue for the property.
     *
     * @return The initial value for the property; may be null.
     */
    public final StyleValue getInitialValue() {
        // May be null, as for the color properties, font-family, mcs-system-font and text-align;
        // callers must check before use.
        return initialValue;
    }

    /**
     * Returns true if the property is inherited.
     *
     * @return true if the property is inherited; false otherwise
     */
    public final boolean isInherited() {
        // Reports the flag stored at construction; nothing here uses it to look up a value from
        // elsewhere.
        return inherited;
    }

    /**
     * Return the types of the property.
     *
     * @return The array of types.
     */
    public final StyleValueType[] getTypes() {
        // Returns the stored array itself, not a copy, so a change to one of its elements is seen
        // by every later caller of getTypes for this property.
        return types;
    }

    // Set of static property accessors.

    /**
     * Return the <code>StylePropertyDetails</code> for the supplied name.
     *
     * @param name The name of the property.
     * @return The <code>StylePropertyDetails</code> corresponding to the name.
     */
    public static StylePropertyDetails getStylePropertyDetails(String name) {
        // Reads the HashMap directly; an unknown name, or null, gives null rather than an
        // exception, and the match is exact and case-sensitive.
        return (StylePropertyDetails) properties.get(name);
    }

    /**
     * Return the <code>StylePropertyDetails</code> corresponding to the
     * <code>index</code>.
     *
     * @param index The index to use for obtaining the
     *              <code>StylePropertyDetails</code> for a given style
     *              property.
     * @return The <code>StylePropertyDetails</code> corresponding to the
     *         <code>index</code>.
     */
    public static StylePropertyDetails getStylePropertyDetails(int index) {
        // Reads the list by position; an index below 0 or at least 113 makes ArrayList.get throw
        // IndexOutOfBoundsException. For example 14 returns border-spacing.
        return (StylePropertyDetails) collection.get(index);
    }

    /**
     * Return an iterator over the collection of
     * <code>StylePropertyDetails</code> objects that are in the internal
     * store.
     *
     * @return The iterator to be used during iteration.
     */
    public static Iterator iterator() {
        // Iterates the unmodifiable view, so items come in declaration order and calling remove on
        // the iterator throws UnsupportedOperationException instead of changing the registry.
        return immutableCollection.iterator();
    }
}
