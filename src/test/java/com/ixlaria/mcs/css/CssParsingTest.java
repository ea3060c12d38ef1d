/*
 * Runs CSS declarations through the property parsers of one factory and checks three things: the
 * style value each parser returns, what lands in the shared style properties and value list, and
 * the errors recorded on the frame. Every declaration in a test writes into the same parser
 * context, so values set by earlier calls stay visible to later assertions. The last test walks
 * the CSS1 version's property descriptions against the keyword mappers.
 */
package com.ixlaria.mcs.css;

import com.ixlaria.mcs.css.mappers.CSSKeywordMapperFactory;
import com.ixlaria.mcs.css.parser.Frame;
import com.ixlaria.mcs.css.parser.MarinerStyleSheetParser;
import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.properties.PropertyParser;
import com.ixlaria.mcs.css.properties.PropertyParserFactory;
import com.ixlaria.mcs.css.properties.SimplePropertyParser;
import com.ixlaria.mcs.css.values.CssColor;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.css.values.RGB;
import com.ixlaria.mcs.css.version.CSS1VersionFactory;
import com.ixlaria.mcs.css.version.DefaultCSSProperty;
import com.ixlaria.mcs.css.version.DefaultCSSVersion;
import com.ixlaria.mcs.themes.StyleBitSet;
import com.ixlaria.mcs.themes.StyleColor;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleInvalid;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueType;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Parsing CSS declarations into style properties, and the CSS1 version.
 */
public class CssParsingTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own factory,
     * which setUp wires into the frame's stylesheet parser.
     */
    private final PropertyParserFactory factory = new PropertyParserFactory(true);
    private Frame frame;
    private ParserContext pc;
    private StyleProperties sp;

    @Before
    public void setUp() {
        // Frame, context and properties are rebuilt before each test, so errors and values from
        // one test never reach the next. The sp field is the context's own properties object, so
        // reads through it see whatever the parsers set.
        frame = new Frame(new MarinerStyleSheetParser(factory));
        pc = new ParserContext(frame);
        sp = pc.getStyleProperties();
    }

    /**
     * Adds the values in order with no operator between them, sets the important flag explicitly
     * on every call, and returns whatever the parser returns. The margin test shows that a
     * shorthand returns null here.
     */
    private StyleValue parse(String property, boolean important, CssValue... values)
            throws Exception {
        CssExpression expression = new CssExpression();
        for (CssValue value : values) {
            expression.addValue(value);
        }
        PropertyParser parser = factory.getPropertyParser(property, frame);
        parser.setImportant(important);
        return parser.parse(pc, expression);
    }

    private static CssValue px(double number) {
        return new CssLength(number, "px");
    }

    /**
     * Unit code 6 pairs with px here: width 10px must equal length(10). Code 1 pairs with em, as
     * the width test checks.
     */
    private static StyleValue length(double number) {
        return new StyleLength(number, 6);
    }

    private static CssValue[] idents(String... names) {
        CssValue[] values = new CssValue[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = new CssIdent(names[i]);
        }
        return values;
    }

    @Test
    public void colorsLengthsAndKeywordsAreSet() throws Exception {
        // The short hex form repeats each digit, so f00 becomes 0xff0000, and the hex color has
        // type 1. A named color has type 0, and its name index maps back to lower-case "navy", so
        // input case is not kept.
        StyleColor hex = (StyleColor) parse("color", false, new CssColor(new RGB("f00")));
        assertEquals(1, hex.getType());
        assertEquals(0xff0000, hex.getRGB());
        StyleColor named = (StyleColor) parse("color", false, new CssIdent("Navy"));
        assertEquals(0, named.getType());
        assertEquals("navy", CSSKeywordMapperFactory.getSingleton()
                .getColorNameKeywordMapper().getKeyword(named.getName()));
        // Same-instance check: the stored color is the very object the parser returned.
        assertSame(named, sp.getColor());

        assertEquals(length(10), parse("width", false, px(10)));
        assertEquals(new StyleLength(2, 1), parse("width", false, new CssLength(2, "em")));
        assertEquals(new StyleLength(2, 1), sp.getWidth());

        assertTrue(factory.getPropertyParser("display", frame) instanceof SimplePropertyParser);
        parse("display", false, new CssIdent("list-item"));
        assertEquals(new StyleKeyword(2), sp.getDisplay());
        // The context's value list holds every returned value in parse order. That includes the em
        // width that replaced the px one.
        assertEquals(Arrays.asList(hex, named, length(10), sp.getWidth(), sp.getDisplay()),
                pc.getStyleValueList());
        assertTrue(frame.getErrors().isEmpty());

        // Parsed without the helper; afterwards end() must be true, so the parser consumed the
        // whole expression.
        CssExpression radius = new CssExpression();
        radius.addValue(px(3));
        factory.getPropertyParser("mcs-corner-radius", frame).parse(pc, radius);
        assertEquals(length(3), sp.getMarinerCornerRadius());
        assertTrue(radius.end());
    }

    @Test(timeout = 5000)
    public void marginAndPaddingTakeOneToFourValues() throws Exception {
        // Three values follow the box rule: top 1, left and right 2, bottom 3.
        assertNull(parse("margin", false, px(1), px(2), px(3)));
        assertEquals(length(1), sp.getMarginTop());
        assertEquals(length(2), sp.getMarginLeft());
        assertEquals(length(2), sp.getMarginRight());
        assertEquals(length(3), sp.getMarginBottom());

        // With four values the order is top, right, bottom, left, so right gets 2 and left gets 4.
        // A single value then sets every side to 7.
        parse("padding", false, px(1), px(2), px(3), px(4));
        assertEquals(length(2), sp.getPaddingRight());
        assertEquals(length(4), sp.getPaddingLeft());
        parse("padding", false, px(7));
        assertEquals(length(7), sp.getPaddingLeft());

        // More than four values are ignored.
        parse("margin", false, px(5), px(5), px(5), px(5), px(5));
        parse("padding", false, px(5), px(5), px(5), px(5), px(5));
        parse("border-width", false, px(5), px(5), px(5), px(5), px(5));
        // The margin top is still 1 from the three-value call. Border widths were never set by any
        // accepted declaration, so the top width stays null.
        assertEquals(length(1), sp.getMarginTop());
        assertNull(sp.getBorderTopWidth());
    }

    @Test
    public void shorthandsTakeTheirValuesInAnyOrder() throws Exception {
        // The border-top shorthand sorts color, style and width by kind, whatever their order.
        parse("border-top", false, new CssIdent("red"), new CssIdent("dashed"), px(2));
        assertEquals(11, ((StyleColor) sp.getBorderTopColor()).getName()); // red
        assertEquals(new StyleKeyword(3), sp.getBorderTopStyle());
        assertEquals(length(2), sp.getBorderTopWidth());

        parse("list-style", false, idents("square", "inside"));
        assertEquals(new StyleKeyword(3), sp.getListStyleType());
        assertEquals(new StyleKeyword(1), sp.getListStylePosition());

        // The font shorthand splits weight, style, size and family. The family becomes a
        // one-element list holding keyword 0.
        parse("font", false, new CssIdent("bold"), new CssIdent("italic"), px(12),
                new CssIdent("serif"));
        assertEquals(new StyleKeyword(1), sp.getFontWeight());
        assertEquals(new StyleKeyword(1), sp.getFontStyle());
        assertEquals(length(12), sp.getFontSize());
        assertEquals(Arrays.asList(new StyleKeyword(0)),
                ((StyleList) sp.getFontFamily()).getList());
        // Setting the slash operator before the second value marks it as the line height, so
        // 12px/18px gives size 12 and line height 18.
        CssExpression sized = new CssExpression();
        sized.addValue(px(12));
        sized.setOperator(CssOperator.SLASH);
        sized.addValue(px(18));
        factory.getPropertyParser("font", frame).parse(pc, sized);
        assertEquals(length(12), sp.getFontSize());
        assertEquals(length(18), sp.getLineHeight());
        // A lone system-font keyword sets the mariner system font instead of the individual font
        // parts.
        parse("font", false, new CssIdent("caption"));
        assertEquals(new StyleKeyword(0), sp.getMarinerSystemFont());

        // Decoration keywords are combined into one bit set, so blink and underline give 1 | 8 =
        // 9.
        StyleBitSet decoration = (StyleBitSet) parse("text-decoration", false,
                idents("blink", "underline"));
        assertEquals(1 | 8, decoration.getBitSet());
        assertTrue(frame.getErrors().isEmpty());
    }

    @Test
    public void inheritAndImportantReachEveryProperty() throws Exception {
        // Important inherit on the margin shorthand reaches each side as a StyleInherit with
        // priority 1.
        parse("margin", true, new CssIdent("inherit"));
        assertTrue(sp.getMarginLeft() instanceof StyleInherit);
        assertEquals(1, sp.getMarginLeft().getPriority());

        // With two values, top and bottom get solid and left and right get none. Each is still
        // stored at priority 1.
        parse("border-style", true, idents("solid", "none"));
        assertEquals(1, sp.getBorderLeftStyle().getPriority());
        parse("border-left", true, idents("thick"));
        parse("font", true, idents("small-caps"));
        parse("list-style", true, idents("circle"));
        assertEquals(1, sp.getBorderLeftWidth().getPriority());
        assertEquals(1, sp.getFontVariant().getPriority());
        assertEquals(1, sp.getListStyleType().getPriority());

        // Another factory's request leaves this factory's parser as it was set.
        PropertyParser color = factory.getPropertyParser("color", frame);
        color.setImportant(true);
        new PropertyParserFactory(true).getPropertyParser("color", frame);
        CssExpression red = new CssExpression();
        red.addValue(new CssIdent("red"));
        // The parser taken before the second factory's request still marks its result with
        // priority 1.
        assertEquals(1, color.parse(pc, red).getPriority());

        // Without the important flag, inherit on a simple property is stored at priority 0.
        parse("color", false, new CssIdent("inherit"));
        assertEquals(0, sp.getColor().getPriority());
        assertTrue(sp.getColor() instanceof StyleInherit);
    }

    @Test
    public void anInvalidValueIsReportedAndNotSet() throws Exception {
        // An unknown keyword yields a StyleInvalid that carries the property name and the original
        // CSS value. It is recorded in the value list and as one frame error, but the width itself
        // stays unset.
        StyleInvalid invalid = (StyleInvalid) parse("width", false, new CssIdent("wide"));
        assertEquals(-999, invalid.getValueType());
        assertEquals("width", invalid.getProperty());
        assertEquals(new CssIdent("wide"), invalid.getValue());
        assertNull(sp.getWidth());
        assertEquals(1, frame.getErrors().size());
        assertEquals(Arrays.asList(invalid), pc.getStyleValueList());
    }

    @Test
    public void css1DescribesItsPropertiesWithKnownKeywords() {
        CSS1VersionFactory versionFactory = new CSS1VersionFactory();
        // Repeated calls return the same version instance, and CSS1 gives no description for
        // POSITION.
        DefaultCSSVersion css1 = versionFactory.createCSSVersion();
        assertEquals("CSS1", css1.getName());
        assertSame(css1, versionFactory.createCSSVersion());
        assertNull(css1.getProperty(StylePropertyDetails.POSITION));
        DefaultCSSProperty display = css1.getProperty(StylePropertyDetails.DISPLAY);
        assertTrue(display.supportsValueType(StyleValueType.KEYWORD));
        assertFalse(display.supportsValueType(StyleValueType.LENGTH));

        // The loop counts the properties CSS1 describes. For each one, keyword indexes are probed
        // upward from 0 until the first unsupported one, and every supported index must have a
        // mapped name. A keyword initial value must fall below that count, so it stays among the
        // supported keywords.
        int properties = 0;
        for (Iterator i = StylePropertyDetails.iterator(); i.hasNext(); ) {
            StylePropertyDetails details = (StylePropertyDetails) i.next();
            DefaultCSSProperty property = css1.getProperty(details);
            if (property != null) {
                properties++;
                KeywordMapper mapper =
                        CSSKeywordMapperFactory.getSingleton().getKeywordMapper(details);
                int count = 0;
                while (property.supportsKeyword(count)) {
                    assertNotNull(details.getName(), mapper.getKeyword(count++));
                }
                if (details.getInitialValue() instanceof StyleKeyword) {
                    int initial = ((StyleKeyword) details.getInitialValue()).getEnumerationValue();
                    assertTrue(details.getName(), initial < count);
                }
            }
        }
        // Exactly 49 of the listed properties have a CSS1 description.
        assertEquals(49, properties);
    }
}
