/*
 * Builds one DefaultCSSVersion labelled "CSS1" that records which style properties it supports
 * and, for each, which value types and integer keyword codes are accepted. All the work happens in
 * the constructor. For each property it calls version.addProperty with a StylePropertyDetails
 * constant, takes the DefaultCSSProperty it returns, and attaches value types looked up by name
 * through StyleValueType.get. For most properties it then attaches a list of keyword codes.
 * createCSSVersion hands back that prebuilt object, so every caller of one factory instance
 * receives the same version.
 */
package com.ixlaria.mcs.css.version;

import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValueType;

/**
 * Creates the CSS1 standard.
 */
public class CSS1VersionFactory implements DefaultCSSVersionFactory {

    /**
     * The single version object that the constructor fills and createCSSVersion returns. It is
     * created in the field initializer, which runs before the constructor body, so it is already
     * non-null when the first addProperty call below uses it.
     */
    private DefaultCSSVersion version =
            new DefaultCSSVersion("CSS1");

    /**
     * Constructor which creates and adds all the properties to the version.
     */
    public CSS1VersionFactory() {
        // first add the properties in alphabet order.
        DefaultCSSProperty backgroundAttachmentProperty =
                version.addProperty(StylePropertyDetails.BACKGROUND_ATTACHMENT);
        // Each addValueTypes call takes an array of types fetched by name, so every string must be
        // one StyleValueType.get recognises. Here keyword is the only accepted type, so every
        // allowed value for this property comes from the codes passed on the next step.
        backgroundAttachmentProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Every addKeywords call in this constructor passes contiguous codes in ascending order
        // starting at 0. The list length is the number of keyword values the property accepts, two
        // here.
        backgroundAttachmentProperty.addKeywords(new int[] {0, 1});

        DefaultCSSProperty backgroundColorProperty =
                version.addProperty(StylePropertyDetails.BACKGROUND_COLOR);
        // A colour value or a keyword is accepted. Only one keyword code, 0, is registered to go
        // with it.
        backgroundColorProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("color"),
            StyleValueType.get("keyword") });
        backgroundColorProperty.addKeywords(new int[] {0});

        DefaultCSSProperty backgroundImageProperty =
                version.addProperty(StylePropertyDetails.BACKGROUND_IMAGE);
        // Two kinds of reference are accepted, plain URI and componentURI, plus a single keyword
        // code. The list-style image property further down repeats this exact combination.
        backgroundImageProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("URI"),
            StyleValueType.get("componentURI"),
            StyleValueType.get("keyword")});
        backgroundImageProperty.addKeywords(new int[] {0});

        DefaultCSSProperty backgroundPositionProperty =
                version.addProperty(StylePropertyDetails.BACKGROUND_POSITION);
        backgroundPositionProperty.addValueTypes(new StyleValueType[] {});

        DefaultCSSProperty backgroundRepeatProperty =
                version.addProperty(StylePropertyDetails.BACKGROUND_REPEAT);
        backgroundRepeatProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Four keyword codes, 0 through 3, with no other value type, so a value must be one of
        // these four.
        backgroundRepeatProperty.addKeywords(new int[] {0, 1, 2, 3});

        DefaultCSSProperty borderBottomColorProperty =
                version.addProperty(StylePropertyDetails.BORDER_BOTTOM_COLOR);
        // The four side colour properties accept only the color type. Since keyword is not among
        // their types, none of them gets an addKeywords call.
        borderBottomColorProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("color") });

        DefaultCSSProperty borderBottomStyleProperty =
                version.addProperty(StylePropertyDetails.BORDER_BOTTOM_STYLE);
        borderBottomStyleProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Ten codes, 0 through 9. The bottom, left, right and top style blocks all pass this same
        // list, so keeping them identical keeps the four sides consistent.
        borderBottomStyleProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

        DefaultCSSProperty borderBottomWidthProperty =
                version.addProperty(StylePropertyDetails.BORDER_BOTTOM_WIDTH);
        // Side widths accept a keyword or a length, with three keyword codes. The left, right and
        // top width blocks below repeat this exactly.
        borderBottomWidthProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length") });
        borderBottomWidthProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty borderLeftColorProperty =
                version.addProperty(StylePropertyDetails.BORDER_LEFT_COLOR);
        // Same single-type colour setup as the bottom side, again with no keyword codes.
        borderLeftColorProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("color") });

        DefaultCSSProperty borderLeftStyleProperty =
                version.addProperty(StylePropertyDetails.BORDER_LEFT_STYLE);
        borderLeftStyleProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Identical ten-code list to the bottom style block.
        borderLeftStyleProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

        DefaultCSSProperty borderLeftWidthProperty =
                version.addProperty(StylePropertyDetails.BORDER_LEFT_WIDTH);
        borderLeftWidthProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length") });
        // Same three width keywords as the bottom side.
        borderLeftWidthProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty borderRightColorProperty =
                version.addProperty(StylePropertyDetails.BORDER_RIGHT_COLOR);
        borderRightColorProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("color") });

        DefaultCSSProperty borderRightStyleProperty =
                version.addProperty(StylePropertyDetails.BORDER_RIGHT_STYLE);
        borderRightStyleProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Same ten style codes as the other sides.
        borderRightStyleProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

        DefaultCSSProperty borderRightWidthProperty =
                version.addProperty(StylePropertyDetails.BORDER_RIGHT_WIDTH);
        borderRightWidthProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length") });
        // Same keyword-or-length setup and three codes as the other width properties.
        borderRightWidthProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty borderTopColorProperty =
                version.addProperty(StylePropertyDetails.BORDER_TOP_COLOR);
        borderTopColorProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("color") });

        DefaultCSSProperty borderTopStyleProperty =
                version.addProperty(StylePropertyDetails.BORDER_TOP_STYLE);
        borderTopStyleProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // The last of the four style blocks, still with the same ten codes.
        borderTopStyleProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

        DefaultCSSProperty borderTopWidthProperty =
                version.addProperty(StylePropertyDetails.BORDER_TOP_WIDTH);
        borderTopWidthProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length") });
        // The top width completes the four identical side width blocks.
        borderTopWidthProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty clearProperty =
                version.addProperty(StylePropertyDetails.CLEAR);
        clearProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with four codes, 0 through 3.
        clearProperty.addKeywords(new int[] {0, 1, 2, 3});

        DefaultCSSProperty colorProperty =
                version.addProperty(StylePropertyDetails.COLOR);
        // Accepts the color type alone, so no keyword codes are attached.
        colorProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("color") });

        DefaultCSSProperty displayProperty =
                version.addProperty(StylePropertyDetails.DISPLAY);
        displayProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Seventeen codes, 0 through 16. This is the second longest list here, after the
        // list-style type's twenty-one.
        displayProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});

        DefaultCSSProperty floatProperty =
                version.addProperty(StylePropertyDetails.FLOAT);
        floatProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with three codes.
        floatProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty fontFamilyProperty =
                version.addProperty(StylePropertyDetails.FONT_FAMILY);
        fontFamilyProperty.addValueTypes(new StyleValueType[] {});
        fontFamilyProperty.addKeywords(new int[] {0, 1, 2, 3, 4});

        DefaultCSSProperty fontSizeProperty =
                version.addProperty(StylePropertyDetails.FONT_SIZE);
        fontSizeProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });
        // Nine codes, 0 through 8, alongside length and percentage values. A size can therefore be
        // given either as one of these keywords or as a measured amount.
        fontSizeProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8});

        DefaultCSSProperty fontStyleProperty =
                version.addProperty(StylePropertyDetails.FONT_STYLE);
        fontStyleProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with three codes.
        fontStyleProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty fontVariantProperty =
                version.addProperty(StylePropertyDetails.FONT_VARIANT);
        fontVariantProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with two codes.
        fontVariantProperty.addKeywords(new int[] {0, 1});

        DefaultCSSProperty fontWeightProperty =
                version.addProperty(StylePropertyDetails.FONT_WEIGHT);
        fontWeightProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword is the only value type registered for weight, so any weight, numeric-looking or
        // not, must be one of these thirteen codes, 0 through 12.
        fontWeightProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});

        DefaultCSSProperty heightProperty =
                version.addProperty(StylePropertyDetails.HEIGHT);
        heightProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });
        // Keyword, length or percentage, with a single keyword code. Width at the end of the
        // constructor uses the same setup.
        heightProperty.addKeywords(new int[] {0});

        DefaultCSSProperty letterSpacingProperty =
                version.addProperty(StylePropertyDetails.LETTER_SPACING);
        letterSpacingProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length") });
        // Keyword or length, with one keyword code. Word spacing at the end mirrors this.
        letterSpacingProperty.addKeywords(new int[] {0});

        DefaultCSSProperty lineHeightProperty =
                version.addProperty(StylePropertyDetails.LINE_HEIGHT);
        // The only property in this version that also accepts the plain number type, beside
        // keyword, length and percentage.
        lineHeightProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("number"),
            StyleValueType.get("percentage")});
        lineHeightProperty.addKeywords(new int[] {0});

        DefaultCSSProperty listStyleImageProperty =
                version.addProperty(StylePropertyDetails.LIST_STYLE_IMAGE);
        listStyleImageProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("URI"),
            StyleValueType.get("componentURI"),
            StyleValueType.get("keyword") });
        // One keyword code alongside the two reference types, matching the background image block.
        listStyleImageProperty.addKeywords(new int[] {0});

        DefaultCSSProperty listStylePositionProperty =
                version.addProperty(StylePropertyDetails.LIST_STYLE_POSITION);
        listStylePositionProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with two codes.
        listStylePositionProperty.addKeywords(new int[] {0, 1});

        DefaultCSSProperty listStyleTypeProperty =
                version.addProperty(StylePropertyDetails.LIST_STYLE_TYPE);
        listStyleTypeProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Twenty-one codes, 0 through 20, the longest keyword list registered in this version.
        listStyleTypeProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
            19, 20});

        DefaultCSSProperty marginBottomProperty =
                version.addProperty(StylePropertyDetails.MARGIN_BOTTOM);
        // Margins accept keyword, length or percentage with one keyword code. The bottom, left,
        // right and top blocks are identical.
        marginBottomProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });
        marginBottomProperty.addKeywords(new int[] {0});

        DefaultCSSProperty marginLeftProperty =
                version.addProperty(StylePropertyDetails.MARGIN_LEFT);
        marginLeftProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });
        // Same three types and single code as the bottom margin.
        marginLeftProperty.addKeywords(new int[] {0});

        DefaultCSSProperty marginRightProperty =
                version.addProperty(StylePropertyDetails.MARGIN_RIGHT);
        marginRightProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });
        // Same setup as the other margins.
        marginRightProperty.addKeywords(new int[] {0});

        DefaultCSSProperty marginTopProperty =
                version.addProperty(StylePropertyDetails.MARGIN_TOP);
        marginTopProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });
        // The last margin block, identical to the other three.
        marginTopProperty.addKeywords(new int[] {0});

        DefaultCSSProperty paddingBottomProperty =
                version.addProperty(StylePropertyDetails.PADDING_BOTTOM);
        // Padding accepts only length and percentage. With no keyword type, no addKeywords call
        // follows, and the other three sides match.
        paddingBottomProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });

        DefaultCSSProperty paddingLeftProperty =
                version.addProperty(StylePropertyDetails.PADDING_LEFT);
        // Same length-or-percentage setup as the bottom padding.
        paddingLeftProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });

        DefaultCSSProperty paddingRightProperty =
                version.addProperty(StylePropertyDetails.PADDING_RIGHT);
        // Same setup as the other padding sides.
        paddingRightProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });

        DefaultCSSProperty paddingTopProperty =
                version.addProperty(StylePropertyDetails.PADDING_TOP);
        // The last padding side, identical to the rest.
        paddingTopProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });

        DefaultCSSProperty textAlignProperty =
                version.addProperty(StylePropertyDetails.TEXT_ALIGN);
        // The only property here that accepts the string type, alongside keyword, with four
        // keyword codes.
        textAlignProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("string") });
        textAlignProperty.addKeywords(new int[] {0, 1, 2, 3});

        DefaultCSSProperty textDecorationProperty =
                version.addProperty(StylePropertyDetails.TEXT_DECORATION);
        textDecorationProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with five codes, 0 through 4.
        textDecorationProperty.addKeywords(new int[] {0, 1, 2, 3, 4});

        DefaultCSSProperty textIndentProperty =
                version.addProperty(StylePropertyDetails.TEXT_INDENT);
        // Length or percentage only, like the padding properties, so there are no keyword codes.
        textIndentProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("length"),
            StyleValueType.get("percentage") });

        DefaultCSSProperty textTransformProperty =
                version.addProperty(StylePropertyDetails.TEXT_TRANSFORM);
        textTransformProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with four codes.
        textTransformProperty.addKeywords(new int[] {0, 1, 2, 3});

        DefaultCSSProperty verticalAlignProperty =
                version.addProperty(StylePropertyDetails.VERTICAL_ALIGN);
        verticalAlignProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage")});
        // Eight keyword codes, 0 through 7, plus length and percentage values.
        verticalAlignProperty.addKeywords(new int[] {
            0, 1, 2, 3, 4, 5, 6, 7});

        DefaultCSSProperty visibilityProperty =
                version.addProperty(StylePropertyDetails.VISIBILITY);
        visibilityProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with three codes.
        visibilityProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty whiteSpaceProperty =
                version.addProperty(StylePropertyDetails.WHITE_SPACE);
        whiteSpaceProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword") });
        // Keyword only, with three codes.
        whiteSpaceProperty.addKeywords(new int[] {0, 1, 2});

        DefaultCSSProperty widthProperty =
                version.addProperty(StylePropertyDetails.WIDTH);
        widthProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length"),
            StyleValueType.get("percentage")});
        // Same keyword, length and percentage types and single code as height.
        widthProperty.addKeywords(new int[] {0});

        DefaultCSSProperty wordSpacingProperty =
                version.addProperty(StylePropertyDetails.WORD_SPACING);
        wordSpacingProperty.addValueTypes(new StyleValueType[] {
            StyleValueType.get("keyword"),
            StyleValueType.get("length") });
        // The final registration. It mirrors letter spacing: keyword or length, with one keyword
        // code.
        wordSpacingProperty.addKeywords(new int[] {0});
    }

    // javadoc inherited
    public final DefaultCSSVersion createCSSVersion() {
        // Returns the same instance on every call instead of building a new one. The method is
        // final, so subclasses cannot replace it. Because DefaultCSSVersion accepts addProperty
        // calls, a property one caller adds to the returned object is seen by every other caller
        // of this factory instance.
        return version;
    }
}
