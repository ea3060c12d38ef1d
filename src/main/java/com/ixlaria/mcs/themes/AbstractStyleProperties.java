/*
 * Keeps one optional style value per style property in an array sized by
 * StylePropertyDetails.PROPERTY_COUNT, where each property's slot is the number its getIndex()
 * returns. Only getStyleValue and setStyleValue touch the array. Every named getter and setter
 * further down passes its fixed StylePropertyDetails constant to one of those two, so a getter and
 * setter of the same name read and write the same slot. A slot never set, or set to null, reads
 * back as null. clone gives the copy its own array of cloned values, while equals and hashCode
 * compare the whole array slot by slot.
 */
package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.UndeclaredThrowableException;

import java.util.Arrays;

/**
 * Holds a value, or null, for each style property, by the property's index
 * in {@link StylePropertyDetails}.
 */
public abstract class AbstractStyleProperties
        implements StyleProperties, Cloneable {

    /**
     * The values, by property index.
     */
    private StyleValue[] values =
            new StyleValue[StylePropertyDetails.PROPERTY_COUNT];

    // Javadoc inherited.
    public StyleValue getStyleValue(StylePropertyDetails details) {
        // There is no range check of its own here: an index outside 0 to PROPERTY_COUNT - 1 throws
        // ArrayIndexOutOfBoundsException, and null details throws NullPointerException. The stored
        // object itself is returned, not a copy. A slot never written returns null, because a new
        // array starts with every element null.
        return values[details.getIndex()];
    }

    /**
     * Sets the value of a property.
     *
     * @param details The property
     * @param value   The value, or null to remove it
     */
    public void setStyleValue(StylePropertyDetails details, StyleValue value) {
        // Stores the reference as given, with no copy and no check of the value, replacing
        // whatever the slot held. For a property whose getIndex() returns 5, this writes
        // values[5], and getStyleValue for that property later reads values[5] back. Passing null
        // empties the slot, so it reads as null and counts as unset in equals and hashCode.
        values[details.getIndex()] = value;
    }

    /**
     * Returns a copy holding copies of these values.
     *
     * @return The copy
     */
    public Object clone() {
        // Object.clone declares CloneNotSupportedException but throws it only for classes that do
        // not implement Cloneable. This class implements it and every subclass inherits that, so
        // the catch below is not reached for instances of this hierarchy.
        try {
            // super.clone copies fields one by one, so copy.values still points at this instance's
            // array here. The next line replaces it; without that, a setStyleValue on either
            // object would change both.
            AbstractStyleProperties copy = (AbstractStyleProperties) super.clone();
            // The new array has the source's length, PROPERTY_COUNT, and starts all null, so slots
            // that are null in the source need no work in the loop.
            copy.values = new StyleValue[values.length];
            for (int i = 0; i < values.length; i++) {
                // Null slots are skipped because calling clone on them would throw
                // NullPointerException; the copy keeps null in the same places.
                if (values[i] != null) {
                    // Each value is cloned, so the copy owns its values instead of sharing them;
                    // how deep each clone goes is decided by StyleValue. With values in slots 2
                    // and 7, the copy gets clones in slots 2 and 7 and null everywhere else.
                    copy.values[i] = (StyleValue) values[i].clone();
                }
            }
            // super.clone keeps the runtime class, so a subclass gets a copy of its own type.
            // Fields a subclass declares are copied as they are, with no deep copy made here.
            return copy;
        } catch (CloneNotSupportedException e) {
            // clone declares no throws clause, so the checked exception is wrapped in an exception
            // that does not have to be declared.
            throw new UndeclaredThrowableException(e);
        }
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Requires the exact same runtime class, not just a shared supertype, so two different
        // subclasses with identical values are unequal, and the cast that follows cannot fail;
        // null gives false. Arrays.equals then compares slot by slot: null matches only null, and
        // other values are compared with their own equals.
        return o != null && o.getClass() == getClass()
                && Arrays.equals(values, ((AbstractStyleProperties) o).values);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Arrays.hashCode combines each slot's hash in order, counting a null slot as 0, so
        // objects that equals accepts hash alike as long as each StyleValue's hashCode agrees with
        // its equals. Any setter call can change this hash, so an instance must not be changed
        // while it is a key in a hash-based collection.
        return Arrays.hashCode(values);
    }

    // The getters and setters of DeprecatedStyleProperties; Javadoc inherited.

    public StyleValue getBackgroundAttachment() {
        // Each getter and setter from here to the end passes one fixed StylePropertyDetails
        // constant to getStyleValue or setStyleValue. Those two are public and can be overridden,
        // so a subclass that overrides them changes what every named accessor does.
        return getStyleValue(StylePropertyDetails.BACKGROUND_ATTACHMENT);
    }

    /**
     * Writes the slot that getBackgroundAttachment reads; passing null clears it.
     */
    public void setBackgroundAttachment(StyleValue value) {
        setStyleValue(StylePropertyDetails.BACKGROUND_ATTACHMENT, value);
    }

    /**
     * Returns null until a background colour is stored, since the slot starts empty.
     */
    public StyleValue getBackgroundColor() {
        return getStyleValue(StylePropertyDetails.BACKGROUND_COLOR);
    }

    /**
     * After this call getBackgroundColor returns the very object passed in, and equals on this
     * object then depends on that value's own equals.
     */
    public void setBackgroundColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.BACKGROUND_COLOR, value);
    }

    /**
     * The returned object is the stored one, not a copy; clone is the way to get values that are
     * not shared with this instance.
     */
    public StyleValue getBackgroundImage() {
        return getStyleValue(StylePropertyDetails.BACKGROUND_IMAGE);
    }

    /**
     * The value is kept as passed, so a caller that holds on to it and later changes it changes
     * this setting too. Nothing checks that the value suits a background image.
     */
    public void setBackgroundImage(StyleValue value) {
        setStyleValue(StylePropertyDetails.BACKGROUND_IMAGE, value);
    }

    /**
     * One slot holds the whole background position; this class does not split it into separate
     * parts.
     */
    public StyleValue getBackgroundPosition() {
        return getStyleValue(StylePropertyDetails.BACKGROUND_POSITION);
    }

    /**
     * Any StyleValue is accepted here; deciding which kinds of value make sense is left to the
     * callers.
     */
    public void setBackgroundPosition(StyleValue value) {
        setStyleValue(StylePropertyDetails.BACKGROUND_POSITION, value);
    }

    /**
     * Reads through getStyleValue, so a subclass that overrides getStyleValue also decides what
     * this returns.
     */
    public StyleValue getBackgroundRepeat() {
        return getStyleValue(StylePropertyDetails.BACKGROUND_REPEAT);
    }

    /**
     * Changes hashCode whenever the stored value changes, like every setter here.
     */
    public void setBackgroundRepeat(StyleValue value) {
        setStyleValue(StylePropertyDetails.BACKGROUND_REPEAT, value);
    }

    /**
     * Returns the bottom border colour slot, or null when none is stored; the left, right and top
     * colour accessors below follow the same pattern.
     */
    public StyleValue getBorderBottomColor() {
        return getStyleValue(StylePropertyDetails.BORDER_BOTTOM_COLOR);
    }

    public void setBorderBottomColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_BOTTOM_COLOR, value);
    }

    /**
     * Reads the bottom style slot only; a null result is not filled in from any other side.
     */
    public StyleValue getBorderBottomStyle() {
        return getStyleValue(StylePropertyDetails.BORDER_BOTTOM_STYLE);
    }

    public void setBorderBottomStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_BOTTOM_STYLE, value);
    }

    /**
     * A null result means no bottom border width is stored; this class supplies no default width.
     */
    public StyleValue getBorderBottomWidth() {
        return getStyleValue(StylePropertyDetails.BORDER_BOTTOM_WIDTH);
    }

    public void setBorderBottomWidth(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_BOTTOM_WIDTH, value);
    }

    /**
     * Each side has its own colour accessor; no method here reads or writes all four border
     * colours at once.
     */
    public StyleValue getBorderLeftColor() {
        return getStyleValue(StylePropertyDetails.BORDER_LEFT_COLOR);
    }

    public void setBorderLeftColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_LEFT_COLOR, value);
    }

    public StyleValue getBorderLeftStyle() {
        return getStyleValue(StylePropertyDetails.BORDER_LEFT_STYLE);
    }

    public void setBorderLeftStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_LEFT_STYLE, value);
    }

    /**
     * getBorderLeftWidth and setBorderLeftWidth pass the same BORDER_LEFT_WIDTH constant, so what
     * one writes the other reads.
     */
    public StyleValue getBorderLeftWidth() {
        return getStyleValue(StylePropertyDetails.BORDER_LEFT_WIDTH);
    }

    public void setBorderLeftWidth(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_LEFT_WIDTH, value);
    }

    public StyleValue getBorderRightColor() {
        return getStyleValue(StylePropertyDetails.BORDER_RIGHT_COLOR);
    }

    public void setBorderRightColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_RIGHT_COLOR, value);
    }

    public StyleValue getBorderRightStyle() {
        return getStyleValue(StylePropertyDetails.BORDER_RIGHT_STYLE);
    }

    public void setBorderRightStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_RIGHT_STYLE, value);
    }

    /**
     * The right width is returned as stored, with no check against the right style or colour.
     */
    public StyleValue getBorderRightWidth() {
        return getStyleValue(StylePropertyDetails.BORDER_RIGHT_WIDTH);
    }

    public void setBorderRightWidth(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_RIGHT_WIDTH, value);
    }

    /**
     * Border spacing is one value, not split by side like the border properties above.
     */
    public StyleValue getBorderSpacing() {
        return getStyleValue(StylePropertyDetails.BORDER_SPACING);
    }

    public void setBorderSpacing(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_SPACING, value);
    }

    /**
     * A null top colour is returned as null; it is not taken from the COLOR property further down.
     */
    public StyleValue getBorderTopColor() {
        return getStyleValue(StylePropertyDetails.BORDER_TOP_COLOR);
    }

    public void setBorderTopColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_TOP_COLOR, value);
    }

    public StyleValue getBorderTopStyle() {
        return getStyleValue(StylePropertyDetails.BORDER_TOP_STYLE);
    }

    public void setBorderTopStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_TOP_STYLE, value);
    }

    /**
     * Returns null until setBorderTopWidth stores a value, and again after it stores null.
     */
    public StyleValue getBorderTopWidth() {
        return getStyleValue(StylePropertyDetails.BORDER_TOP_WIDTH);
    }

    public void setBorderTopWidth(StyleValue value) {
        setStyleValue(StylePropertyDetails.BORDER_TOP_WIDTH, value);
    }

    /**
     * Reads the BOTTOM constant, which is not the one any of the border-bottom accessors above
     * use.
     */
    public StyleValue getBottom() {
        return getStyleValue(StylePropertyDetails.BOTTOM);
    }

    public void setBottom(StyleValue value) {
        setStyleValue(StylePropertyDetails.BOTTOM, value);
    }

    /**
     * Clear and float are stored as given; no code here checks one against the other.
     */
    public StyleValue getClear() {
        return getStyleValue(StylePropertyDetails.CLEAR);
    }

    public void setClear(StyleValue value) {
        setStyleValue(StylePropertyDetails.CLEAR, value);
    }

    /**
     * Reads the COLOR constant shared by getColor and setColor; the border colour accessors above
     * pass other constants.
     */
    public StyleValue getColor() {
        return getStyleValue(StylePropertyDetails.COLOR);
    }

    public void setColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.COLOR, value);
    }

    /**
     * This class holds one object per property, so any structure inside a content value is held by
     * that StyleValue, not here.
     */
    public StyleValue getContent() {
        return getStyleValue(StylePropertyDetails.CONTENT);
    }

    public void setContent(StyleValue value) {
        setStyleValue(StylePropertyDetails.CONTENT, value);
    }

    /**
     * The display value is stored and returned as given; this class does not interpret it or hide
     * other properties because of it.
     */
    public StyleValue getDisplay() {
        return getStyleValue(StylePropertyDetails.DISPLAY);
    }

    public void setDisplay(StyleValue value) {
        setStyleValue(StylePropertyDetails.DISPLAY, value);
    }

    public StyleValue getFloat() {
        return getStyleValue(StylePropertyDetails.FLOAT);
    }

    public void setFloat(StyleValue value) {
        setStyleValue(StylePropertyDetails.FLOAT, value);
    }

    /**
     * There is no font shorthand in this class, so a caller setting several font properties calls
     * each setter in turn.
     */
    public StyleValue getFontFamily() {
        return getStyleValue(StylePropertyDetails.FONT_FAMILY);
    }

    public void setFontFamily(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_FAMILY, value);
    }

    /**
     * Returns the stored font size without resolving relative sizes; nothing is computed in this
     * class.
     */
    public StyleValue getFontSize() {
        return getStyleValue(StylePropertyDetails.FONT_SIZE);
    }

    public void setFontSize(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_SIZE, value);
    }

    /**
     * Font size adjust uses a constant separate from FONT_SIZE, with its own getter and setter.
     */
    public StyleValue getFontSizeAdjust() {
        return getStyleValue(StylePropertyDetails.FONT_SIZE_ADJUST);
    }

    public void setFontSizeAdjust(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_SIZE_ADJUST, value);
    }

    public StyleValue getFontStretch() {
        return getStyleValue(StylePropertyDetails.FONT_STRETCH);
    }

    public void setFontStretch(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_STRETCH, value);
    }

    public StyleValue getFontStyle() {
        return getStyleValue(StylePropertyDetails.FONT_STYLE);
    }

    public void setFontStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_STYLE, value);
    }

    public StyleValue getFontVariant() {
        return getStyleValue(StylePropertyDetails.FONT_VARIANT);
    }

    public void setFontVariant(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_VARIANT, value);
    }

    /**
     * Font weight is stored as the StyleValue given, not turned into a number here.
     */
    public StyleValue getFontWeight() {
        return getStyleValue(StylePropertyDetails.FONT_WEIGHT);
    }

    public void setFontWeight(StyleValue value) {
        setStyleValue(StylePropertyDetails.FONT_WEIGHT, value);
    }

    /**
     * Height and width are separate slots with separate accessors; setting one leaves the call
     * sites for the other unchanged.
     */
    public StyleValue getHeight() {
        return getStyleValue(StylePropertyDetails.HEIGHT);
    }

    public void setHeight(StyleValue value) {
        setStyleValue(StylePropertyDetails.HEIGHT, value);
    }

    /**
     * Left, right, top and bottom offsets are each read from their own constant; nothing here
     * relates them to one another.
     */
    public StyleValue getLeft() {
        return getStyleValue(StylePropertyDetails.LEFT);
    }

    public void setLeft(StyleValue value) {
        setStyleValue(StylePropertyDetails.LEFT, value);
    }

    public StyleValue getLetterSpacing() {
        return getStyleValue(StylePropertyDetails.LETTER_SPACING);
    }

    public void setLetterSpacing(StyleValue value) {
        setStyleValue(StylePropertyDetails.LETTER_SPACING, value);
    }

    /**
     * Returns the line height exactly as stored, whatever kind of StyleValue that is.
     */
    public StyleValue getLineHeight() {
        return getStyleValue(StylePropertyDetails.LINE_HEIGHT);
    }

    public void setLineHeight(StyleValue value) {
        setStyleValue(StylePropertyDetails.LINE_HEIGHT, value);
    }

    /**
     * The three list style accessors each reach their own constant; there is no list style
     * shorthand here.
     */
    public StyleValue getListStyleImage() {
        return getStyleValue(StylePropertyDetails.LIST_STYLE_IMAGE);
    }

    public void setListStyleImage(StyleValue value) {
        setStyleValue(StylePropertyDetails.LIST_STYLE_IMAGE, value);
    }

    public StyleValue getListStylePosition() {
        return getStyleValue(StylePropertyDetails.LIST_STYLE_POSITION);
    }

    public void setListStylePosition(StyleValue value) {
        setStyleValue(StylePropertyDetails.LIST_STYLE_POSITION, value);
    }

    public StyleValue getListStyleType() {
        return getStyleValue(StylePropertyDetails.LIST_STYLE_TYPE);
    }

    public void setListStyleType(StyleValue value) {
        setStyleValue(StylePropertyDetails.LIST_STYLE_TYPE, value);
    }

    /**
     * The four margin sides are stored one by one, and a side never set returns null rather than
     * another side's value.
     */
    public StyleValue getMarginBottom() {
        return getStyleValue(StylePropertyDetails.MARGIN_BOTTOM);
    }

    public void setMarginBottom(StyleValue value) {
        setStyleValue(StylePropertyDetails.MARGIN_BOTTOM, value);
    }

    public StyleValue getMarginLeft() {
        return getStyleValue(StylePropertyDetails.MARGIN_LEFT);
    }

    public void setMarginLeft(StyleValue value) {
        setStyleValue(StylePropertyDetails.MARGIN_LEFT, value);
    }

    public StyleValue getMarginRight() {
        return getStyleValue(StylePropertyDetails.MARGIN_RIGHT);
    }

    public void setMarginRight(StyleValue value) {
        setStyleValue(StylePropertyDetails.MARGIN_RIGHT, value);
    }

    public StyleValue getMarginTop() {
        return getStyleValue(StylePropertyDetails.MARGIN_TOP);
    }

    public void setMarginTop(StyleValue value) {
        setStyleValue(StylePropertyDetails.MARGIN_TOP, value);
    }

    /**
     * The accessors whose names start with Mariner pass the StylePropertyDetails constants whose
     * names start with MCS_; to find a method's slot, look up the constant it passes.
     */
    public StyleValue getMarinerAuralDTMFAllocation() {
        return getStyleValue(StylePropertyDetails.MCS_AURAL_DTMF_ALLOCATION);
    }

    public void setMarinerAuralDTMFAllocation(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_AURAL_DTMF_ALLOCATION, value);
    }

    public StyleValue getMarinerAuralMenuScope() {
        return getStyleValue(StylePropertyDetails.MCS_AURAL_MENU_SCOPE);
    }

    public void setMarinerAuralMenuScope(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_AURAL_MENU_SCOPE, value);
    }

    public StyleValue getMarinerBackgroundDynamicVisual() {
        return getStyleValue(StylePropertyDetails.MCS_BACKGROUND_DYNAMIC_VISUAL);
    }

    public void setMarinerBackgroundDynamicVisual(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_BACKGROUND_DYNAMIC_VISUAL, value);
    }

    public StyleValue getMarinerCaretColor() {
        return getStyleValue(StylePropertyDetails.MCS_CARET_COLOR);
    }

    public void setMarinerCaretColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CARET_COLOR, value);
    }

    /**
     * The chart accessors follow the same one-constant-per-method pattern as the rest, so adding a
     * chart property means adding a constant and a getter and setter pair like these.
     */
    public StyleValue getMarinerChartAdornments() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_ADORNMENTS);
    }

    public void setMarinerChartAdornments(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_ADORNMENTS, value);
    }

    public StyleValue getMarinerChartForegroundColors() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_FOREGROUND_COLORS);
    }

    public void setMarinerChartForegroundColors(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_FOREGROUND_COLORS, value);
    }

    public StyleValue getMarinerChartGridColor() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_GRID_COLOR);
    }

    public void setMarinerChartGridColor(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_GRID_COLOR, value);
    }

    /**
     * Chart height and width are stored independently of the HEIGHT and WIDTH properties, through
     * MCS_CHART_HEIGHT and MCS_CHART_WIDTH.
     */
    public StyleValue getMarinerChartHeight() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_HEIGHT);
    }

    public void setMarinerChartHeight(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_HEIGHT, value);
    }

    public StyleValue getMarinerChartLabelValues() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_LABEL_VALUES);
    }

    public void setMarinerChartLabelValues(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_LABEL_VALUES, value);
    }

    public StyleValue getMarinerChartWidth() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_WIDTH);
    }

    public void setMarinerChartWidth(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_WIDTH, value);
    }

    /**
     * The x and y axis angles use two constants and two accessor pairs; neither is derived from
     * the other here.
     */
    public StyleValue getMarinerChartXAxisAngle() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_X_AXIS_ANGLE);
    }

    public void setMarinerChartXAxisAngle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_X_AXIS_ANGLE, value);
    }

    public StyleValue getMarinerChartYAxisAngle() {
        return getStyleValue(StylePropertyDetails.MCS_CHART_Y_AXIS_ANGLE);
    }

    public void setMarinerChartYAxisAngle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CHART_Y_AXIS_ANGLE, value);
    }

    public StyleValue getMarinerColumns() {
        return getStyleValue(StylePropertyDetails.MCS_COLUMNS);
    }

    public void setMarinerColumns(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_COLUMNS, value);
    }

    public StyleValue getMarinerCornerRadius() {
        return getStyleValue(StylePropertyDetails.MCS_CORNER_RADIUS);
    }

    public void setMarinerCornerRadius(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_CORNER_RADIUS, value);
    }

    public StyleValue getMarinerFocus() {
        return getStyleValue(StylePropertyDetails.MCS_FOCUS);
    }

    public void setMarinerFocus(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_FOCUS, value);
    }

    /**
     * Returns the form action image as stored; it is not taken from MCS_IMAGE or BACKGROUND_IMAGE
     * when null.
     */
    public StyleValue getMarinerFormActionImage() {
        return getStyleValue(StylePropertyDetails.MCS_FORM_ACTION_IMAGE);
    }

    public void setMarinerFormActionImage(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_FORM_ACTION_IMAGE, value);
    }

    public StyleValue getMarinerFormActionStyle() {
        return getStyleValue(StylePropertyDetails.MCS_FORM_ACTION_STYLE);
    }

    public void setMarinerFormActionStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_FORM_ACTION_STYLE, value);
    }

    public StyleValue getMarinerFragmentListOrientation() {
        return getStyleValue(StylePropertyDetails.MCS_FRAGMENT_LIST_ORIENTATION);
    }

    public void setMarinerFragmentListOrientation(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_FRAGMENT_LIST_ORIENTATION, value);
    }

    public StyleValue getMarinerFragmentListPosition() {
        return getStyleValue(StylePropertyDetails.MCS_FRAGMENT_LIST_POSITION);
    }

    public void setMarinerFragmentListPosition(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_FRAGMENT_LIST_POSITION, value);
    }

    public StyleValue getMarinerHttpMethodHint() {
        return getStyleValue(StylePropertyDetails.MCS_HTTP_METHOD_HINT);
    }

    public void setMarinerHttpMethodHint(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_HTTP_METHOD_HINT, value);
    }

    /**
     * Reads the MCS_IMAGE constant; the frame interval, initial frame and repeat count below each
     * have constants of their own.
     */
    public StyleValue getMarinerImage() {
        return getStyleValue(StylePropertyDetails.MCS_IMAGE);
    }

    public void setMarinerImage(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_IMAGE, value);
    }

    public StyleValue getMarinerImageFrameInterval() {
        return getStyleValue(StylePropertyDetails.MCS_IMAGE_FRAME_INTERVAL);
    }

    public void setMarinerImageFrameInterval(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_IMAGE_FRAME_INTERVAL, value);
    }

    public StyleValue getMarinerImageInitialFrame() {
        return getStyleValue(StylePropertyDetails.MCS_IMAGE_INITIAL_FRAME);
    }

    public void setMarinerImageInitialFrame(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_IMAGE_INITIAL_FRAME, value);
    }

    /**
     * A null result means no repeat count is stored; this class supplies no default count.
     */
    public StyleValue getMarinerImageRepeatCount() {
        return getStyleValue(StylePropertyDetails.MCS_IMAGE_REPEAT_COUNT);
    }

    public void setMarinerImageRepeatCount(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_IMAGE_REPEAT_COUNT, value);
    }

    public StyleValue getMarinerLineGap() {
        return getStyleValue(StylePropertyDetails.MCS_LINE_GAP);
    }

    public void setMarinerLineGap(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_LINE_GAP, value);
    }

    public StyleValue getMarinerLinkMedia() {
        return getStyleValue(StylePropertyDetails.MCS_LINK_MEDIA);
    }

    public void setMarinerLinkMedia(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_LINK_MEDIA, value);
    }

    public StyleValue getMarinerLinkStyle() {
        return getStyleValue(StylePropertyDetails.MCS_LINK_STYLE);
    }

    public void setMarinerLinkStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_LINK_STYLE, value);
    }

    /**
     * The menu accessors below each pass a different MCS_MENU_ constant; no method sets a whole
     * menu style group at once.
     */
    public StyleValue getMarinerMenuHorizontalSeparator() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_HORIZONTAL_SEPARATOR);
    }

    public void setMarinerMenuHorizontalSeparator(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_HORIZONTAL_SEPARATOR, value);
    }

    public StyleValue getMarinerMenuImageStyle() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_IMAGE_STYLE);
    }

    public void setMarinerMenuImageStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_IMAGE_STYLE, value);
    }

    public StyleValue getMarinerMenuItemActiveArea() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ACTIVE_AREA);
    }

    public void setMarinerMenuItemActiveArea(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ACTIVE_AREA, value);
    }

    public StyleValue getMarinerMenuItemIteratorAllocation() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ITERATOR_ALLOCATION);
    }

    public void setMarinerMenuItemIteratorAllocation(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ITERATOR_ALLOCATION, value);
    }

    public StyleValue getMarinerMenuItemOrder() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ORDER);
    }

    public void setMarinerMenuItemOrder(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ORDER, value);
    }

    public StyleValue getMarinerMenuItemOrientation() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ORIENTATION);
    }

    public void setMarinerMenuItemOrientation(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_ITEM_ORIENTATION, value);
    }

    public StyleValue getMarinerMenuItemShortcutActive() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_ITEM_SHORTCUT_ACTIVE);
    }

    public void setMarinerMenuItemShortcutActive(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_ITEM_SHORTCUT_ACTIVE, value);
    }

    public StyleValue getMarinerMenuLinkStyle() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_LINK_STYLE);
    }

    public void setMarinerMenuLinkStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_LINK_STYLE, value);
    }

    public StyleValue getMarinerMenuOrientation() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_ORIENTATION);
    }

    public void setMarinerMenuOrientation(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_ORIENTATION, value);
    }

    /**
     * Separator characters, image, position, repeat and type are five separate slots, each with
     * its own pair.
     */
    public StyleValue getMarinerMenuSeparatorCharacters() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_CHARACTERS);
    }

    public void setMarinerMenuSeparatorCharacters(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_CHARACTERS, value);
    }

    public StyleValue getMarinerMenuSeparatorImage() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_IMAGE);
    }

    public void setMarinerMenuSeparatorImage(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_IMAGE, value);
    }

    public StyleValue getMarinerMenuSeparatorPosition() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_POSITION);
    }

    public void setMarinerMenuSeparatorPosition(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_POSITION, value);
    }

    public StyleValue getMarinerMenuSeparatorRepeat() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_REPEAT);
    }

    public void setMarinerMenuSeparatorRepeat(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_REPEAT, value);
    }

    public StyleValue getMarinerMenuSeparatorType() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_TYPE);
    }

    public void setMarinerMenuSeparatorType(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_SEPARATOR_TYPE, value);
    }

    public StyleValue getMarinerMenuStyle() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_STYLE);
    }

    public void setMarinerMenuStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_STYLE, value);
    }

    public StyleValue getMarinerMenuTextStyle() {
        return getStyleValue(StylePropertyDetails.MCS_MENU_TEXT_STYLE);
    }

    public void setMarinerMenuTextStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MENU_TEXT_STYLE, value);
    }

    /**
     * The five MMFlash accessors pass the constants named MCS_MMFLASH_, one for each method pair.
     */
    public StyleValue getMarinerMMFlashAlign() {
        return getStyleValue(StylePropertyDetails.MCS_MMFLASH_ALIGN);
    }

    public void setMarinerMMFlashAlign(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MMFLASH_ALIGN, value);
    }

    public StyleValue getMarinerMMFlashQuality() {
        return getStyleValue(StylePropertyDetails.MCS_MMFLASH_QUALITY);
    }

    public void setMarinerMMFlashQuality(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MMFLASH_QUALITY, value);
    }

    public StyleValue getMarinerMMFlashScale() {
        return getStyleValue(StylePropertyDetails.MCS_MMFLASH_SCALE);
    }

    public void setMarinerMMFlashScale(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MMFLASH_SCALE, value);
    }

    public StyleValue getMarinerMMFlashScaledAlign() {
        return getStyleValue(StylePropertyDetails.MCS_MMFLASH_SCALED_ALIGN);
    }

    public void setMarinerMMFlashScaledAlign(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MMFLASH_SCALED_ALIGN, value);
    }

    public StyleValue getMarinerMMFlashWindowsMode() {
        return getStyleValue(StylePropertyDetails.MCS_MMFLASH_WINDOWS_MODE);
    }

    public void setMarinerMMFlashWindowsMode(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_MMFLASH_WINDOWS_MODE, value);
    }

    public StyleValue getMarinerParagraphGap() {
        return getStyleValue(StylePropertyDetails.MCS_PARAGRAPH_GAP);
    }

    public void setMarinerParagraphGap(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_PARAGRAPH_GAP, value);
    }

    public StyleValue getMarinerRows() {
        return getStyleValue(StylePropertyDetails.MCS_ROWS);
    }

    public void setMarinerRows(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_ROWS, value);
    }

    /**
     * The three selection list accessors follow the same pattern, each passing its own
     * MCS_SELECTION_LIST_ constant.
     */
    public StyleValue getMarinerSelectionListOptionLayout() {
        return getStyleValue(StylePropertyDetails.MCS_SELECTION_LIST_OPTION_LAYOUT);
    }

    public void setMarinerSelectionListOptionLayout(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_SELECTION_LIST_OPTION_LAYOUT, value);
    }

    public StyleValue getMarinerSelectionListStyle() {
        return getStyleValue(StylePropertyDetails.MCS_SELECTION_LIST_STYLE);
    }

    public void setMarinerSelectionListStyle(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_SELECTION_LIST_STYLE, value);
    }

    public StyleValue getMarinerSelectionListTrigger() {
        return getStyleValue(StylePropertyDetails.MCS_SELECTION_LIST_TRIGGER);
    }

    public void setMarinerSelectionListTrigger(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_SELECTION_LIST_TRIGGER, value);
    }

    public StyleValue getMarinerSystemFont() {
        return getStyleValue(StylePropertyDetails.MCS_SYSTEM_FONT);
    }

    public void setMarinerSystemFont(StyleValue value) {
        setStyleValue(StylePropertyDetails.MCS_SYSTEM_FONT, value);
    }

    /**
     * After the Mariner group come the remaining standard properties, using the same getStyleValue
     * and setStyleValue pattern.
     */
    public StyleValue getOverflow() {
        return getStyleValue(StylePropertyDetails.OVERFLOW);
    }

    public void setOverflow(StyleValue value) {
        setStyleValue(StylePropertyDetails.OVERFLOW, value);
    }

    /**
     * The padding sides, like the margin sides above, are stored one at a time, and a missing side
     * reads as null.
     */
    public StyleValue getPaddingBottom() {
        return getStyleValue(StylePropertyDetails.PADDING_BOTTOM);
    }

    public void setPaddingBottom(StyleValue value) {
        setStyleValue(StylePropertyDetails.PADDING_BOTTOM, value);
    }

    public StyleValue getPaddingLeft() {
        return getStyleValue(StylePropertyDetails.PADDING_LEFT);
    }

    public void setPaddingLeft(StyleValue value) {
        setStyleValue(StylePropertyDetails.PADDING_LEFT, value);
    }

    public StyleValue getPaddingRight() {
        return getStyleValue(StylePropertyDetails.PADDING_RIGHT);
    }

    public void setPaddingRight(StyleValue value) {
        setStyleValue(StylePropertyDetails.PADDING_RIGHT, value);
    }

    public StyleValue getPaddingTop() {
        return getStyleValue(StylePropertyDetails.PADDING_TOP);
    }

    public void setPaddingTop(StyleValue value) {
        setStyleValue(StylePropertyDetails.PADDING_TOP, value);
    }

    /**
     * The position value is stored as given and is not checked against the offset properties.
     */
    public StyleValue getPosition() {
        return getStyleValue(StylePropertyDetails.POSITION);
    }

    public void setPosition(StyleValue value) {
        setStyleValue(StylePropertyDetails.POSITION, value);
    }

    public StyleValue getRight() {
        return getStyleValue(StylePropertyDetails.RIGHT);
    }

    public void setRight(StyleValue value) {
        setStyleValue(StylePropertyDetails.RIGHT, value);
    }

    /**
     * Each text property, such as alignment, decoration, indent and transform, reads a separate
     * constant.
     */
    public StyleValue getTextAlign() {
        return getStyleValue(StylePropertyDetails.TEXT_ALIGN);
    }

    public void setTextAlign(StyleValue value) {
        setStyleValue(StylePropertyDetails.TEXT_ALIGN, value);
    }

    public StyleValue getTextDecoration() {
        return getStyleValue(StylePropertyDetails.TEXT_DECORATION);
    }

    public void setTextDecoration(StyleValue value) {
        setStyleValue(StylePropertyDetails.TEXT_DECORATION, value);
    }

    public StyleValue getTextIndent() {
        return getStyleValue(StylePropertyDetails.TEXT_INDENT);
    }

    public void setTextIndent(StyleValue value) {
        setStyleValue(StylePropertyDetails.TEXT_INDENT, value);
    }

    public StyleValue getTextTransform() {
        return getStyleValue(StylePropertyDetails.TEXT_TRANSFORM);
    }

    public void setTextTransform(StyleValue value) {
        setStyleValue(StylePropertyDetails.TEXT_TRANSFORM, value);
    }

    public StyleValue getTop() {
        return getStyleValue(StylePropertyDetails.TOP);
    }

    public void setTop(StyleValue value) {
        setStyleValue(StylePropertyDetails.TOP, value);
    }

    public StyleValue getVerticalAlign() {
        return getStyleValue(StylePropertyDetails.VERTICAL_ALIGN);
    }

    public void setVerticalAlign(StyleValue value) {
        setStyleValue(StylePropertyDetails.VERTICAL_ALIGN, value);
    }

    /**
     * Visibility is stored and read like any other slot; a hidden value does not change what the
     * other getters return.
     */
    public StyleValue getVisibility() {
        return getStyleValue(StylePropertyDetails.VISIBILITY);
    }

    public void setVisibility(StyleValue value) {
        setStyleValue(StylePropertyDetails.VISIBILITY, value);
    }

    public StyleValue getWhiteSpace() {
        return getStyleValue(StylePropertyDetails.WHITE_SPACE);
    }

    public void setWhiteSpace(StyleValue value) {
        setStyleValue(StylePropertyDetails.WHITE_SPACE, value);
    }

    public StyleValue getWidth() {
        return getStyleValue(StylePropertyDetails.WIDTH);
    }

    public void setWidth(StyleValue value) {
        setStyleValue(StylePropertyDetails.WIDTH, value);
    }

    /**
     * The last accessor pair. A property added to StylePropertyDetails needs no change to the
     * array here, since the array is sized by PROPERTY_COUNT, but it gets a named getter and
     * setter only if one is written.
     */
    public StyleValue getWordSpacing() {
        return getStyleValue(StylePropertyDetails.WORD_SPACING);
    }

    /**
     * Passing null clears the slot, after which this object can equal one that never set word
     * spacing, provided the other slots match.
     */
    public void setWordSpacing(StyleValue value) {
        setStyleValue(StylePropertyDetails.WORD_SPACING, value);
    }
}
