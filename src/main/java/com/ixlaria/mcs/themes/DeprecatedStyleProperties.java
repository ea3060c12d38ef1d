package com.ixlaria.mcs.themes;

/**
 * The older form of access to style properties: one getter and one setter
 * for each property in {@link StylePropertyDetails}.
 */
public interface DeprecatedStyleProperties {

    /** Returns the value of background-attachment. */
    public StyleValue getBackgroundAttachment();

    /** Sets the value of background-attachment. */
    public void setBackgroundAttachment(StyleValue value);

    /** Returns the value of background-color. */
    public StyleValue getBackgroundColor();

    /** Sets the value of background-color. */
    public void setBackgroundColor(StyleValue value);

    /** Returns the value of background-image. */
    public StyleValue getBackgroundImage();

    /** Sets the value of background-image. */
    public void setBackgroundImage(StyleValue value);

    /** Returns the value of background-position. */
    public StyleValue getBackgroundPosition();

    /** Sets the value of background-position. */
    public void setBackgroundPosition(StyleValue value);

    /** Returns the value of background-repeat. */
    public StyleValue getBackgroundRepeat();

    /** Sets the value of background-repeat. */
    public void setBackgroundRepeat(StyleValue value);

    /** Returns the value of border-bottom-color. */
    public StyleValue getBorderBottomColor();

    /** Sets the value of border-bottom-color. */
    public void setBorderBottomColor(StyleValue value);

    /** Returns the value of border-bottom-style. */
    public StyleValue getBorderBottomStyle();

    /** Sets the value of border-bottom-style. */
    public void setBorderBottomStyle(StyleValue value);

    /** Returns the value of border-bottom-width. */
    public StyleValue getBorderBottomWidth();

    /** Sets the value of border-bottom-width. */
    public void setBorderBottomWidth(StyleValue value);

    /** Returns the value of border-left-color. */
    public StyleValue getBorderLeftColor();

    /** Sets the value of border-left-color. */
    public void setBorderLeftColor(StyleValue value);

    /** Returns the value of border-left-style. */
    public StyleValue getBorderLeftStyle();

    /** Sets the value of border-left-style. */
    public void setBorderLeftStyle(StyleValue value);

    /** Returns the value of border-left-width. */
    public StyleValue getBorderLeftWidth();

    /** Sets the value of border-left-width. */
    public void setBorderLeftWidth(StyleValue value);

    /** Returns the value of border-right-color. */
    public StyleValue getBorderRightColor();

    /** Sets the value of border-right-color. */
    public void setBorderRightColor(StyleValue value);

    /** Returns the value of border-right-style. */
    public StyleValue getBorderRightStyle();

    /** Sets the value of border-right-style. */
    public void setBorderRightStyle(StyleValue value);

    /** Returns the value of border-right-width. */
    public StyleValue getBorderRightWidth();

    /** Sets the value of border-right-width. */
    public void setBorderRightWidth(StyleValue value);

    /** Returns the value of border-spacing. */
    public StyleValue getBorderSpacing();

    /** Sets the value of border-spacing. */
    public void setBorderSpacing(StyleValue value);

    /** Returns the value of border-top-color. */
    public StyleValue getBorderTopColor();

    /** Sets the value of border-top-color. */
    public void setBorderTopColor(StyleValue value);

    /** Returns the value of border-top-style. */
    public StyleValue getBorderTopStyle();

    /** Sets the value of border-top-style. */
    public void setBorderTopStyle(StyleValue value);

    /** Returns the value of border-top-width. */
    public StyleValue getBorderTopWidth();

    /** Sets the value of border-top-width. */
    public void setBorderTopWidth(StyleValue value);

    /** Returns the value of bottom. */
    public StyleValue getBottom();

    /** Sets the value of bottom. */
    public void setBottom(StyleValue value);

    /** Returns the value of clear. */
    public StyleValue getClear();

    /** Sets the value of clear. */
    public void setClear(StyleValue value);

    /** Returns the value of color. */
    public StyleValue getColor();

    /** Sets the value of color. */
    public void setColor(StyleValue value);

    /** Returns the value of content. */
    public StyleValue getContent();

    /** Sets the value of content. */
    public void setContent(StyleValue value);

    /** Returns the value of display. */
    public StyleValue getDisplay();

    /** Sets the value of display. */
    public void setDisplay(StyleValue value);

    /** Returns the value of float. */
    public StyleValue getFloat();

    /** Sets the value of float. */
    public void setFloat(StyleValue value);

    /** Returns the value of font-family. */
    public StyleValue getFontFamily();

    /** Sets the value of font-family. */
    public void setFontFamily(StyleValue value);

    /** Returns the value of font-size. */
    public StyleValue getFontSize();

    /** Sets the value of font-size. */
    public void setFontSize(StyleValue value);

    /** Returns the value of font-size-adjust. */
    public StyleValue getFontSizeAdjust();

    /** Sets the value of font-size-adjust. */
    public void setFontSizeAdjust(StyleValue value);

    /** Returns the value of font-stretch. */
    public StyleValue getFontStretch();

    /** Sets the value of font-stretch. */
    public void setFontStretch(StyleValue value);

    /** Returns the value of font-style. */
    public StyleValue getFontStyle();

    /** Sets the value of font-style. */
    public void setFontStyle(StyleValue value);

    /** Returns the value of font-variant. */
    public StyleValue getFontVariant();

    /** Sets the value of font-variant. */
    public void setFontVariant(StyleValue value);

    /** Returns the value of font-weight. */
    public StyleValue getFontWeight();

    /** Sets the value of font-weight. */
    public void setFontWeight(StyleValue value);

    /** Returns the value of height. */
    public StyleValue getHeight();

    /** Sets the value of height. */
    public void setHeight(StyleValue value);

    /** Returns the value of left. */
    public StyleValue getLeft();

    /** Sets the value of left. */
    public void setLeft(StyleValue value);

    /** Returns the value of letter-spacing. */
    public StyleValue getLetterSpacing();

    /** Sets the value of letter-spacing. */
    public void setLetterSpacing(StyleValue value);

    /** Returns the value of line-height. */
    public StyleValue getLineHeight();

    /** Sets the value of line-height. */
    public void setLineHeight(StyleValue value);

    /** Returns the value of list-style-image. */
    public StyleValue getListStyleImage();

    /** Sets the value of list-style-image. */
    public void setListStyleImage(StyleValue value);

    /** Returns the value of list-style-position. */
    public StyleValue getListStylePosition();

    /** Sets the value of list-style-position. */
    public void setListStylePosition(StyleValue value);

    /** Returns the value of list-style-type. */
    public StyleValue getListStyleType();

    /** Sets the value of list-style-type. */
    public void setListStyleType(StyleValue value);

    /** Returns the value of margin-bottom. */
    public StyleValue getMarginBottom();

    /** Sets the value of margin-bottom. */
    public void setMarginBottom(StyleValue value);

    /** Returns the value of margin-left. */
    public StyleValue getMarginLeft();

    /** Sets the value of margin-left. */
    public void setMarginLeft(StyleValue value);

    /** Returns the value of margin-right. */
    public StyleValue getMarginRight();

    /** Sets the value of margin-right. */
    public void setMarginRight(StyleValue value);

    /** Returns the value of margin-top. */
    public StyleValue getMarginTop();

    /** Sets the value of margin-top. */
    public void setMarginTop(StyleValue value);

    /** Returns the value of mcs-aural-dtmf-allocation. */
    public StyleValue getMarinerAuralDTMFAllocation();

    /** Sets the value of mcs-aural-dtmf-allocation. */
    public void setMarinerAuralDTMFAllocation(StyleValue value);

    /** Returns the value of mcs-aural-menu-scope. */
    public StyleValue getMarinerAuralMenuScope();

    /** Sets the value of mcs-aural-menu-scope. */
    public void setMarinerAuralMenuScope(StyleValue value);

    /** Returns the value of mcs-background-dynamic-visual. */
    public StyleValue getMarinerBackgroundDynamicVisual();

    /** Sets the value of mcs-background-dynamic-visual. */
    public void setMarinerBackgroundDynamicVisual(StyleValue value);

    /** Returns the value of mcs-caret-color. */
    public StyleValue getMarinerCaretColor();

    /** Sets the value of mcs-caret-color. */
    public void setMarinerCaretColor(StyleValue value);

    /** Returns the value of mcs-chart-adornments. */
    public StyleValue getMarinerChartAdornments();

    /** Sets the value of mcs-chart-adornments. */
    public void setMarinerChartAdornments(StyleValue value);

    /** Returns the value of mcs-chart-foreground-colors. */
    public StyleValue getMarinerChartForegroundColors();

    /** Sets the value of mcs-chart-foreground-colors. */
    public void setMarinerChartForegroundColors(StyleValue value);

    /** Returns the value of mcs-chart-grid-color. */
    public StyleValue getMarinerChartGridColor();

    /** Sets the value of mcs-chart-grid-color. */
    public void setMarinerChartGridColor(StyleValue value);

    /** Returns the value of mcs-chart-height. */
    public StyleValue getMarinerChartHeight();

    /** Sets the value of mcs-chart-height. */
    public void setMarinerChartHeight(StyleValue value);

    /** Returns the value of mcs-chart-label-values. */
    public StyleValue getMarinerChartLabelValues();

    /** Sets the value of mcs-chart-label-values. */
    public void setMarinerChartLabelValues(StyleValue value);

    /** Returns the value of mcs-chart-width. */
    public StyleValue getMarinerChartWidth();

    /** Sets the value of mcs-chart-width. */
    public void setMarinerChartWidth(StyleValue value);

    /** Returns the value of mcs-chart-x-axis-angle. */
    public StyleValue getMarinerChartXAxisAngle();

    /** Sets the value of mcs-chart-x-axis-angle. */
    public void setMarinerChartXAxisAngle(StyleValue value);

    /** Returns the value of mcs-chart-y-axis-angle. */
    public StyleValue getMarinerChartYAxisAngle();

    /** Sets the value of mcs-chart-y-axis-angle. */
    public void setMarinerChartYAxisAngle(StyleValue value);

    /** Returns the value of mcs-columns. */
    public StyleValue getMarinerColumns();

    /** Sets the value of mcs-columns. */
    public void setMarinerColumns(StyleValue value);

    /** Returns the value of mcs-corner-radius. */
    public StyleValue getMarinerCornerRadius();

    /** Sets the value of mcs-corner-radius. */
    public void setMarinerCornerRadius(StyleValue value);

    /** Returns the value of mcs-focus. */
    public StyleValue getMarinerFocus();

    /** Sets the value of mcs-focus. */
    public void setMarinerFocus(StyleValue value);

    /** Returns the value of mcs-form-action-image. */
    public StyleValue getMarinerFormActionImage();

    /** Sets the value of mcs-form-action-image. */
    public void setMarinerFormActionImage(StyleValue value);

    /** Returns the value of mcs-form-action-style. */
    public StyleValue getMarinerFormActionStyle();

    /** Sets the value of mcs-form-action-style. */
    public void setMarinerFormActionStyle(StyleValue value);

    /** Returns the value of mcs-fragment-list-orientation. */
    public StyleValue getMarinerFragmentListOrientation();

    /** Sets the value of mcs-fragment-list-orientation. */
    public void setMarinerFragmentListOrientation(StyleValue value);

    /** Returns the value of mcs-fragment-list-position. */
    public StyleValue getMarinerFragmentListPosition();

    /** Sets the value of mcs-fragment-list-position. */
    public void setMarinerFragmentListPosition(StyleValue value);

    /** Returns the value of mcs-http-method-hint. */
    public StyleValue getMarinerHttpMethodHint();

    /** Sets the value of mcs-http-method-hint. */
    public void setMarinerHttpMethodHint(StyleValue value);

    /** Returns the value of mcs-image. */
    public StyleValue getMarinerImage();

    /** Sets the value of mcs-image. */
    public void setMarinerImage(StyleValue value);

    /** Returns the value of mcs-image-frame-interval. */
    public StyleValue getMarinerImageFrameInterval();

    /** Sets the value of mcs-image-frame-interval. */
    public void setMarinerImageFrameInterval(StyleValue value);

    /** Returns the value of mcs-image-initial-frame. */
    public StyleValue getMarinerImageInitialFrame();

    /** Sets the value of mcs-image-initial-frame. */
    public void setMarinerImageInitialFrame(StyleValue value);

    /** Returns the value of mcs-image-repeat-count. */
    public StyleValue getMarinerImageRepeatCount();

    /** Sets the value of mcs-image-repeat-count. */
    public void setMarinerImageRepeatCount(StyleValue value);

    /** Returns the value of mcs-line-gap. */
    public StyleValue getMarinerLineGap();

    /** Sets the value of mcs-line-gap. */
    public void setMarinerLineGap(StyleValue value);

    /** Returns the value of mcs-link-media. */
    public StyleValue getMarinerLinkMedia();

    /** Sets the value of mcs-link-media. */
    public void setMarinerLinkMedia(StyleValue value);

    /** Returns the value of mcs-link-style. */
    public StyleValue getMarinerLinkStyle();

    /** Sets the value of mcs-link-style. */
    public void setMarinerLinkStyle(StyleValue value);

    /** Returns the value of mcs-menu-horizontal-separator. */
    public StyleValue getMarinerMenuHorizontalSeparator();

    /** Sets the value of mcs-menu-horizontal-separator. */
    public void setMarinerMenuHorizontalSeparator(StyleValue value);

    /** Returns the value of mcs-menu-image-style. */
    public StyleValue getMarinerMenuImageStyle();

    /** Sets the value of mcs-menu-image-style. */
    public void setMarinerMenuImageStyle(StyleValue value);

    /** Returns the value of mcs-menu-item-active-area. */
    public StyleValue getMarinerMenuItemActiveArea();

    /** Sets the value of mcs-menu-item-active-area. */
    public void setMarinerMenuItemActiveArea(StyleValue value);

    /** Returns the value of mcs-menu-item-iterator-allocation. */
    public StyleValue getMarinerMenuItemIteratorAllocation();

    /** Sets the value of mcs-menu-item-iterator-allocation. */
    public void setMarinerMenuItemIteratorAllocation(StyleValue value);

    /** Returns the value of mcs-menu-item-order. */
    public StyleValue getMarinerMenuItemOrder();

    /** Sets the value of mcs-menu-item-order. */
    public void setMarinerMenuItemOrder(StyleValue value);

    /** Returns the value of mcs-menu-item-orientation. */
    public StyleValue getMarinerMenuItemOrientation();

    /** Sets the value of mcs-menu-item-orientation. */
    public void setMarinerMenuItemOrientation(StyleValue value);

    /** Returns the value of mcs-menu-item-shortcut-active. */
    public StyleValue getMarinerMenuItemShortcutActive();

    /** Sets the value of mcs-menu-item-shortcut-active. */
    public void setMarinerMenuItemShortcutActive(StyleValue value);

    /** Returns the value of mcs-menu-link-style. */
    public StyleValue getMarinerMenuLinkStyle();

    /** Sets the value of mcs-menu-link-style. */
    public void setMarinerMenuLinkStyle(StyleValue value);

    /** Returns the value of mcs-menu-orientation. */
    public StyleValue getMarinerMenuOrientation();

    /** Sets the value of mcs-menu-orientation. */
    public void setMarinerMenuOrientation(StyleValue value);

    /** Returns the value of mcs-menu-separator-characters. */
    public StyleValue getMarinerMenuSeparatorCharacters();

    /** Sets the value of mcs-menu-separator-characters. */
    public void setMarinerMenuSeparatorCharacters(StyleValue value);

    /** Returns the value of mcs-menu-separator-image. */
    public StyleValue getMarinerMenuSeparatorImage();

    /** Sets the value of mcs-menu-separator-image. */
    public void setMarinerMenuSeparatorImage(StyleValue value);

    /** Returns the value of mcs-menu-separator-position. */
    public StyleValue getMarinerMenuSeparatorPosition();

    /** Sets the value of mcs-menu-separator-position. */
    public void setMarinerMenuSeparatorPosition(StyleValue value);

    /** Returns the value of mcs-menu-separator-repeat. */
    public StyleValue getMarinerMenuSeparatorRepeat();

    /** Sets the value of mcs-menu-separator-repeat. */
    public void setMarinerMenuSeparatorRepeat(StyleValue value);

    /** Returns the value of mcs-menu-separator-type. */
    public StyleValue getMarinerMenuSeparatorType();

    /** Sets the value of mcs-menu-separator-type. */
    public void setMarinerMenuSeparatorType(StyleValue value);

    /** Returns the value of mcs-menu-style. */
    public StyleValue getMarinerMenuStyle();

    /** Sets the value of mcs-menu-style. */
    public void setMarinerMenuStyle(StyleValue value);

    /** Returns the value of mcs-menu-text-style. */
    public StyleValue getMarinerMenuTextStyle();

    /** Sets the value of mcs-menu-text-style. */
    public void setMarinerMenuTextStyle(StyleValue value);

    /** Returns the value of mcs-mmflash-align. */
    public StyleValue getMarinerMMFlashAlign();

    /** Sets the value of mcs-mmflash-align. */
    public void setMarinerMMFlashAlign(StyleValue value);

    /** Returns the value of mcs-mmflash-quality. */
    public StyleValue getMarinerMMFlashQuality();

    /** Sets the value of mcs-mmflash-quality. */
    public void setMarinerMMFlashQuality(StyleValue value);

    /** Returns the value of mcs-mmflash-scale. */
    public StyleValue getMarinerMMFlashScale();

    /** Sets the value of mcs-mmflash-scale. */
    public void setMarinerMMFlashScale(StyleValue value);

    /** Returns the value of mcs-mmflash-scaled-align. */
    public StyleValue getMarinerMMFlashScaledAlign();

    /** Sets the value of mcs-mmflash-scaled-align. */
    public void setMarinerMMFlashScaledAlign(StyleValue value);

    /** Returns the value of mcs-mmflash-windows-mode. */
    public StyleValue getMarinerMMFlashWindowsMode();

    /** Sets the value of mcs-mmflash-windows-mode. */
    public void setMarinerMMFlashWindowsMode(StyleValue value);

    /** Returns the value of mcs-paragraph-gap. */
    public StyleValue getMarinerParagraphGap();

    /** Sets the value of mcs-paragraph-gap. */
    public void setMarinerParagraphGap(StyleValue value);

    /** Returns the value of mcs-rows. */
    public StyleValue getMarinerRows();

    /** Sets the value of mcs-rows. */
    public void setMarinerRows(StyleValue value);

    /** Returns the value of mcs-selection-list-option-layout. */
    public StyleValue getMarinerSelectionListOptionLayout();

    /** Sets the value of mcs-selection-list-option-layout. */
    public void setMarinerSelectionListOptionLayout(StyleValue value);

    /** Returns the value of mcs-selection-list-style. */
    public StyleValue getMarinerSelectionListStyle();

    /** Sets the value of mcs-selection-list-style. */
    public void setMarinerSelectionListStyle(StyleValue value);

    /** Returns the value of mcs-selection-list-trigger. */
    public StyleValue getMarinerSelectionListTrigger();

    /** Sets the value of mcs-selection-list-trigger. */
    public void setMarinerSelectionListTrigger(StyleValue value);

    /** Returns the value of mcs-system-font. */
    public StyleValue getMarinerSystemFont();

    /** Sets the value of mcs-system-font. */
    public void setMarinerSystemFont(StyleValue value);

    /** Returns the value of overflow. */
    public StyleValue getOverflow();

    /** Sets the value of overflow. */
    public void setOverflow(StyleValue value);

    /** Returns the value of padding-bottom. */
    public StyleValue getPaddingBottom();

    /** Sets the value of padding-bottom. */
    public void setPaddingBottom(StyleValue value);

    /** Returns the value of padding-left. */
    public StyleValue getPaddingLeft();

    /** Sets the value of padding-left. */
    public void setPaddingLeft(StyleValue value);

    /** Returns the value of padding-right. */
    public StyleValue getPaddingRight();

    /** Sets the value of padding-right. */
    public void setPaddingRight(StyleValue value);

    /** Returns the value of padding-top. */
    public StyleValue getPaddingTop();

    /** Sets the value of padding-top. */
    public void setPaddingTop(StyleValue value);

    /** Returns the value of position. */
    public StyleValue getPosition();

    /** Sets the value of position. */
    public void setPosition(StyleValue value);

    /** Returns the value of right. */
    public StyleValue getRight();

    /** Sets the value of right. */
    public void setRight(StyleValue value);

    /** Returns the value of text-align. */
    public StyleValue getTextAlign();

    /** Sets the value of text-align. */
    public void setTextAlign(StyleValue value);

    /** Returns the value of text-decoration. */
    public StyleValue getTextDecoration();

    /** Sets the value of text-decoration. */
    public void setTextDecoration(StyleValue value);

    /** Returns the value of text-indent. */
    public StyleValue getTextIndent();

    /** Sets the value of text-indent. */
    public void setTextIndent(StyleValue value);

    /** Returns the value of text-transform. */
    public StyleValue getTextTransform();

    /** Sets the value of text-transform. */
    public void setTextTransform(StyleValue value);

    /** Returns the value of top. */
    public StyleValue getTop();

    /** Sets the value of top. */
    public void setTop(StyleValue value);

    /** Returns the value of vertical-align. */
    public StyleValue getVerticalAlign();

    /** Sets the value of vertical-align. */
    public void setVerticalAlign(StyleValue value);

    /** Returns the value of visibility. */
    public StyleValue getVisibility();

    /** Sets the value of visibility. */
    public void setVisibility(StyleValue value);

    /** Returns the value of white-space. */
    public StyleValue getWhiteSpace();

    /** Sets the value of white-space. */
    public void setWhiteSpace(StyleValue value);

    /** Returns the value of width. */
    public StyleValue getWidth();

    /** Sets the value of width. */
    public void setWidth(StyleValue value);

    /** Returns the value of word-spacing. */
    public StyleValue getWordSpacing();

    /** Sets the value of word-spacing. */
    public void setWordSpacing(StyleValue value);
}
