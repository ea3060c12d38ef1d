/*
 * Builds device themes from rules made by small helper methods, normalizes them, and styles
 * elements of a hand-built tree through the theme's style engine. The checks cover how normalize
 * splits, orders and merges rules and locks the theme, and that a clone of a normalized theme
 * works on its own rules. They also cover which selectors match which elements, how unset
 * properties are filled in by inheritance or initial values, and that an important value beats a
 * more specific rule. The local Element class provides parent and previous-sibling links and holds
 * the container the engine stores on it, which the style helper reads back.
 */
package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.themes.stylingengine.StyledElement;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import static com.ixlaria.mcs.themes.StylePropertyDetails.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Device themes: normalizing their rules and styling elements with them.
 */
public class DeviceThemeTest {

    @Test
    public void normalizeSplitsSeparatesSortsAndMerges() {
        // Separate single-letter values let each rule's origin be seen in the normalized list.
        StyleValue a = new StyleString("a"), c = new StyleString("c"), d = new StyleString("d");
        StyleValue important = new StyleString("b");
        // Priority 1 makes b important: after normalize it ends up in the rules marked IMPORTANT.
        important.setPriority(1);
        DeviceTheme theme = new DeviceTheme();
        theme.addRule(rule(seq(null, id("x")), WIDTH, a));
        // A single rule with two selectors, p and div, that holds the important HEIGHT b and the
        // normal TOP c.
        Rule group = set(rule(type("p"), HEIGHT, important), TOP, c);
        group.getSelectors().add(type("div"));
        theme.addRule(group);
        theme.addRule(rule(type("p"), LEFT, d));
        theme.normalize();

        // Normal rules by specificity, the two "p" rules merged; then the !important values of
        // each selector of the group.
        assertEquals(Arrays.asList(set(rule(type("p"), TOP, c), LEFT, d),
                rule(type("div"), TOP, c), rule(seq(null, id("x")), WIDTH, a),
                rule(type("p"), HEIGHT, important), rule(type("div"), HEIGHT, important)),
                theme.getRules());
        // The first three normalized rules carry only normal values, and the last two carry only
        // the important ones.
        for (int i = 0; i < 5; i++) {
            assertSame(i < 3 ? RuleImportance.NORMAL : RuleImportance.IMPORTANT,
                    theme.getRule(i).getRuleImportance());
        }
        // normalize makes the theme read-only, so addRule must throw IllegalStateException.
        try {
            theme.addRule(new Rule());
            fail("normalized theme changed");
        } catch (IllegalStateException e) {
        }
    }

    @Test
    public void cloneOfNormalizedTheme() {
        DeviceTheme theme = new DeviceTheme();
        theme.addRule(rule(type("p"), WIDTH, new StyleString("a")));
        theme.normalize();
        // The engine is used before the clone, so the clone starts from a theme that has already
        // styled an element.
        style(theme, new Element("p", null, null));
        DeviceTheme copy = (DeviceTheme) theme.clone();
        assertEquals(theme, copy);
        // The clone is equal to the theme, but its rules are separate objects.
        assertNotSame(theme.getRule(0), copy.getRule(0));
        assertTrue(copy.isReadOnly());
        // Clearing the copy's rules, then styling with the copy, gives WIDTH's initial value, so
        // the copy's engine reads the copy's own rules and not the original's.
        copy.getRules().clear();
        assertEquals(WIDTH.getInitialValue(),
                style(copy, new Element("p", null, null)).getStyleValue(WIDTH));
    }

    /**
     * Non-inherited properties, one for each rule of the matching test.
     */
    private static final StylePropertyDetails[] PROPERTIES = {WIDTH, HEIGHT, TOP, LEFT, RIGHT,
            BOTTOM, CLEAR, DISPLAY, FLOAT, OVERFLOW, POSITION, VERTICAL_ALIGN, CONTENT};

    @Test
    public void stylesElementsWithTheRulesTheirSelectorsMatch() {
        // Pairs of a label and its selector. The label is stored as the rule's value, so each rule
        // that matches leaves its label on a property of its own.
        Object[] rules = {
                "p", type("p"),
                "*", seq("*", null),
                ".intro", seq(null, cls("intro")),
                "#main", seq(null, id("main")),
                "[lang|=en]", seq(null, attribute("lang", 3, "en")),
                "p:first-child", seq("p", pseudoClass(":first-child")),
                "body span", combined(type("body"), 0, type("span")),
                "div span", combined(type("div"), 0, type("span")),
                "body > p", combined(type("body"), 1, type("p")),
                "html > span", combined(type("html"), 1, type("span")),
                ".intro + p", combined(seq(null, cls("intro")), 2, type("p")),
                "p:first-line + p", combined(seq("p", pseudoElement(":first-line")), 2, type("p")),
                "p:first-line > span",
                combined(seq("p", pseudoElement(":first-line")), 1, type("span"))};
        DeviceTheme theme = new DeviceTheme();
        // i steps by 2 over the pairs, so pair i / 2 sets PROPERTIES[i / 2]: 13 pairs for 13
        // properties.
        for (int i = 0; i < rules.length; i += 2) {
            theme.addRule(rule((Selector) rules[i + 1], PROPERTIES[i / 2],
                    new StyleString((String) rules[i])));
        }
        theme.normalize();

        // Tree: html contains body with id main, body contains p1 with class intro and then p2
        // with lang en-GB, and p2 contains span.
        Element html = new Element("html", null, null);
        Element body = new Element("body", html, null);
        body.attributes.put("id", "main");
        Element p1 = new Element("p", body, null);
        // The class is stored in the styleClass attribute; the .intro match on p1 shows that the
        // engine reads class selectors from it.
        p1.attributes.put("styleClass", "intro");
        Element p2 = new Element("p", body, p1);
        p2.attributes.put("lang", "en-GB");
        Element span = new Element("span", p2, null);
        // Each expected string is the sorted set of labels an element took values from. For
        // example, span matches "body span" through its grandparent, but not "div span", since it
        // has no div above it, nor "html > span", since its parent is p2.
        assertEquals("[*]", matched(theme, html));
        assertEquals("[#main, *]", matched(theme, body));
        assertEquals("[*, .intro, body > p, p, p:first-child]", matched(theme, p1));
        assertEquals("[*, .intro + p, body > p, p]", matched(theme, p2));
        assertEquals("[*, body span, p:first-line > span]", matched(theme, span));
    }

    @Test
    public void completesPropertiesByInheritanceOrInitialValue() {
        StyleValue red = new StyleString("red");
        StyleValue five = new StyleLength(5, 6);
        StyleValue hidden = new StyleKeyword(1);
        // The html rule sets COLOR, MARGIN_TOP and VISIBILITY and sets TEXT_INDENT to inherit; the
        // body rule sets only MARGIN_TOP to inherit.
        Rule htmlRule = set(set(set(rule(type("html"), COLOR, red), MARGIN_TOP, five),
                VISIBILITY, hidden), TEXT_INDENT, new StyleInherit());
        DeviceTheme theme = new DeviceTheme();
        theme.addRule(htmlRule);
        theme.addRule(rule(type("body"), MARGIN_TOP, new StyleInherit()));
        theme.normalize();

        Element html = new Element("html", null, null);
        StyleProperties root = style(theme, html);
        // html has no parent, so its inherited TEXT_INDENT becomes the initial value, while
        // FONT_FAMILY, which no rule sets, stays null.
        assertEquals(TEXT_INDENT.getInitialValue(), root.getStyleValue(TEXT_INDENT));
        assertNull(root.getStyleValue(FONT_FAMILY));
        // Completing works on a copy: the rule keeps its own value.
        assertEquals(new StyleInherit(), htmlRule.getProperties().getStyleValue(TEXT_INDENT));

        StyleProperties body = style(theme, new Element("body", html, null));
        // body gets MARGIN_TOP through its explicit inherit and matches html on COLOR and
        // VISIBILITY without any rule of its own. WIDTH does not come from html and falls back to
        // its initial value.
        assertEquals(red, body.getStyleValue(COLOR));
        assertEquals(five, body.getStyleValue(MARGIN_TOP));
        assertEquals(hidden, body.getStyleValue(VISIBILITY));
        assertEquals(WIDTH.getInitialValue(), body.getStyleValue(WIDTH));
    }

    @Test
    public void importantValueWinsOverMoreSpecificRule() {
        StyleValue red = new StyleString("red");
        // Priority 1 makes red important.
        red.setPriority(1);
        DeviceTheme theme = new DeviceTheme();
        theme.addRule(rule(type("body"), COLOR, red));
        // body#main is more specific than body, but its blue is a normal value, so it must lose to
        // the important red.
        theme.addRule(rule(seq("body", id("main")), COLOR, new StyleString("blue")));
        theme.normalize();
        Element body = new Element("body", null, null);
        body.attributes.put("id", "main");
        assertEquals(red, style(theme, body).getStyleValue(COLOR));
    }

    /**
     * Styles the element and returns its normal properties.
     */
    private static StyleProperties style(DeviceTheme theme, Element element) {
        // The container is only ever set through setClassifiedStylePropertiesContainer, so the
        // engine must store it there for the next line to read it.
        theme.getStyleEngine().styleElement(element);
        return element.getClassifiedStylePropertiesContainer().provideNormal().getProperties();
    }

    /**
     * Styles the element and lists the rules of the matching test it took values from.
     */
    private static String matched(DeviceTheme theme, Element element) {
        // The labels go into a TreeSet, so the result is in sorted order whatever the order of the
        // rules.
        StyleProperties properties = style(theme, element);
        TreeSet names = new TreeSet();
        for (int i = 0; i < PROPERTIES.length; i++) {
            StyleValue value = properties.getStyleValue(PROPERTIES[i]);
            if (value instanceof StyleString) {
                names.add(((StyleString) value).getString());
            }
        }
        return names.toString();
    }

    /**
     * Each rule gets its own MutableStyleProperties, so rules never share property objects.
     */
    private static Rule rule(Selector selector, StylePropertyDetails details, StyleValue value) {
        Rule rule = new Rule();
        rule.getSelectors().add(selector);
        rule.setProperties(new MutableStyleProperties());
        return set(rule, details, value);
    }

    /**
     * The cast only works for rules whose properties rule() created; returning the rule lets calls
     * nest, as in set(set(rule(...))).
     */
    private static Rule set(Rule rule, StylePropertyDetails details, StyleValue value) {
        ((MutableStyleProperties) rule.getProperties()).setStyleValue(details, value);
        return rule;
    }

    /**
     * The name "*" gives the universal selector, because seq treats it that way.
     */
    private static SimpleSelectorSequence type(String type) {
        return seq(type, null);
    }

    /**
     * A sequence of the type ("*" for universal, or null) and one other selector (or null).
     */
    private static SimpleSelectorSequence seq(String type, Selector other) {
        SimpleSelectorSequence sequence = new SimpleSelectorSequence();
        // "*" uses the shared universal selector, a name gives a type selector, and null leaves
        // the sequence with no element selector.
        if ("*".equals(type)) {
            sequence.setElementSelector(UniversalSelector.getSingleton());
        } else if (type != null) {
            TypeSelector selector = new TypeSelector();
            selector.setType(type);
            sequence.setElementSelector(selector);
        }
        // A pseudo-element goes into its own slot; any other selector is added to the optional
        // selectors.
        if (other instanceof PseudoElementSelector) {
            sequence.setPseudoElementSelector((PseudoElementSelector) other);
        } else if (other != null) {
            sequence.getOptionalSelectors().add(other);
        }
        return sequence;
    }

    private static Selector cls(String name) {
        ClassSelector selector = new ClassSelector();
        selector.setStyleClass(name);
        return selector;
    }

    private static Selector id(String id) {
        IDSelector selector = new IDSelector();
        selector.setId(id);
        return selector;
    }

    private static Selector attribute(String name, int operator, String value) {
        AttributeSelector selector = new AttributeSelector();
        selector.setAttribute(name);
        selector.setOperator(operator);
        selector.setValue(value);
        return selector;
    }

    private static Selector pseudoClass(String identifier) {
        PseudoClassSelector selector = new PseudoClassSelector();
        selector.setIdentifier(identifier);
        return selector;
    }

    private static Selector pseudoElement(String identifier) {
        PseudoElementSelector selector = new PseudoElementSelector();
        selector.setIdentifier(identifier);
        return selector;
    }

    /**
     * The left side must be a simple selector sequence and the right side can be any selector, so
     * longer chains nest on the right.
     */
    private static Selector combined(SimpleSelectorSequence left, int combinator, Selector right) {
        CombinedSelector selector = new CombinedSelector();
        selector.setLeft(left);
        selector.setCombinator(combinator);
        selector.setRight(right);
        return selector;
    }

    /**
     * An element of a small tree.
     */
    private static class Element implements StyledElement {
        private final String name;
        /**
         * Tests put attributes such as id, styleClass and lang straight into this map;
         * getAttributeValue gives null for any attribute not set.
         */
        private final Map attributes = new HashMap();
        private final Element parent;
        private final Element previous;
        /**
         * Set to true by the constructor of any element created with this one as its parent, and
         * never reset.
         */
        private boolean children;
        private ClassifiedStylePropertiesContainer container;

        /**
         * Links point one way only: a child knows its parent and its previous sibling, which the
         * caller passes in, and a parent only records that it has children.
         */
        Element(String name, Element parent, Element previous) {
            this.name = name;
            this.parent = parent;
            this.previous = previous;
            if (parent != null) {
                parent.children = true;
            }
        }

        public String getName() {
            return name;
        }

        public String getAttributeValue(String attribute) {
            return (String) attributes.get(attribute);
        }

        public StyledElement getParentStyledElement() {
            return parent;
        }

        public StyledElement getPreviousSibling() {
            return previous;
        }

        public boolean hasChildren() {
            return children;
        }

        /**
         * Null until the engine has styled this element.
         */
        public ClassifiedStylePropertiesContainer getClassifiedStylePropertiesContainer() {
            return container;
        }

        public void setClassifiedStylePropertiesContainer(
                ClassifiedStylePropertiesContainer container) {
            this.container = container;
        }
    }
}
