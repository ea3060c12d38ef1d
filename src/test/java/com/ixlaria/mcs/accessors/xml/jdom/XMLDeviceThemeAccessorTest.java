/*
 * Checks that device themes survive writing to and reading from an XML repository kept in a
 * temporary folder. They are written both through the generic object manager and through the
 * device theme accessor directly. The first test writes several device themes, disconnects, then
 * reconnects on the same folder and compares what the new connection reads, including the order of
 * child objects and identities. The second test parses device theme XML straight from strings and
 * checks that a property element with unfitting attributes is refused with a RepositoryException.
 */
package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.accessors.RepositoryObjectAccessor;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.RepositoryObjectManager;
import com.ixlaria.mcs.repository.xml.XMLRepository;
import com.ixlaria.mcs.themes.AttributeSelector;
import com.ixlaria.mcs.themes.ClassSelector;
import com.ixlaria.mcs.themes.CombinedSelector;
import com.ixlaria.mcs.themes.DeviceTheme;
import com.ixlaria.mcs.themes.DeviceThemeIdentity;
import com.ixlaria.mcs.themes.IDSelector;
import com.ixlaria.mcs.themes.MutableStyleProperties;
import com.ixlaria.mcs.themes.PseudoClassSelector;
import com.ixlaria.mcs.themes.PseudoElementSelector;
import com.ixlaria.mcs.themes.Rule;
import com.ixlaria.mcs.themes.Selector;
import com.ixlaria.mcs.themes.SimpleSelectorSequence;
import com.ixlaria.mcs.themes.StyleAngle;
import com.ixlaria.mcs.themes.StyleBitSet;
import com.ixlaria.mcs.themes.StyleComponentURI;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleTime;
import com.ixlaria.mcs.themes.StyleURI;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.mcs.themes.Theme;
import com.ixlaria.mcs.themes.ThemeIdentity;
import com.ixlaria.mcs.themes.TypeSelector;
import com.ixlaria.mcs.themes.UniversalSelector;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Device themes stored in their themes' documents in an XML repository.
 */
public class XMLDeviceThemeAccessorTest {

    /**
     * Each test gets an empty folder, which is deleted afterwards.
     */
    @org.junit.Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RepositoryConnection connect() throws RepositoryException {
        // Every call opens a new XMLRepository on the same root, so a later connection sees what
        // earlier ones left in the folder.
        return new XMLRepository(folder.getRoot().getPath()).connect();
    }

    /**
     * The sequence holds only a type selector; callers add optional and pseudo-element selectors
     * later.
     */
    private static SimpleSelectorSequence type(String name) {
        SimpleSelectorSequence sequence = new SimpleSelectorSequence();
        TypeSelector type = new TypeSelector();
        type.setType(name);
        sequence.setElementSelector(type);
        return sequence;
    }

    private static CombinedSelector combined(SimpleSelectorSequence left,
                                             int combinator, Selector right) {
        CombinedSelector selector = new CombinedSelector();
        selector.setLeft(left);
        selector.setCombinator(combinator);
        selector.setRight(right);
        return selector;
    }

    private static Rule rule(Selector[] selectors, StyleProperties properties) {
        Rule rule = new Rule();
        rule.getSelectors().addAll(Arrays.asList(selectors));
        rule.setProperties(properties);
        return rule;
    }

    /**
     * Sets priority 1 and returns the same instance so that it can be used inline inside a setter
     * call.
     */
    private static StyleValue important(StyleValue value) {
        value.setPriority(1);
        return value;
    }

    /**
     * A theme of /shop.theme with two rules: every selector kind and a value
     * of every value type.
     */
    private static DeviceTheme theme(String device) {
        SimpleSelectorSequence p = type("p");
        ClassSelector intro = new ClassSelector();
        intro.setStyleClass("intro");
        IDSelector main = new IDSelector();
        main.setId("main");
        AttributeSelector lang = new AttributeSelector();
        lang.setAttribute("lang");
        lang.setOperator(3);
        lang.setValue("en");
        // This attribute selector has no operator or value set, so a selector with only an
        // attribute name is covered too.
        AttributeSelector href = new AttributeSelector();
        href.setAttribute("href");
        PseudoClassSelector langFr = new PseudoClassSelector();
        langFr.setIdentifier(":lang");
        // A pseudo-class with a parameter, unlike the JDBC test's parameterless one.
        langFr.setParameter("fr");
        PseudoElementSelector firstLine = new PseudoElementSelector();
        firstLine.setIdentifier(":first-line");
        p.getOptionalSelectors().addAll(Arrays.asList(
                new Selector[] {intro, main, lang, langFr}));
        p.setPseudoElementSelector(firstLine);
        SimpleSelectorSequence any = new SimpleSelectorSequence();
        any.setElementSelector(UniversalSelector.getSingleton());
        any.getOptionalSelectors().add(href);

        // The first rule covers angles, bit sets, colors made by name, RGB and percentages,
        // component URIs, URIs, inherit, integers and keywords.
        StyleProperties first = new MutableStyleProperties();
        first.setMarinerChartXAxisAngle(new StyleAngle(45, 0));
        first.setTextDecoration(important(new StyleBitSet(5, 4)));
        first.setColor(StyleValueFactory.getColorByName(11, 0));
        first.setBorderTopColor(StyleValueFactory.getColorByRGB(0x12ab34, 1));
        first.setBackgroundColor(
                StyleValueFactory.getColorByPercentages(10, 20.5, 30, 0));
        StyleComponentURI logo = new StyleComponentURI();
        logo.setURI("/logo.mimg");
        first.setBackgroundImage(logo);
        StyleURI bullet = new StyleURI();
        bullet.setURI("http://x/bullet.png");
        first.setListStyleImage(bullet);
        first.setVisibility(new StyleInherit());
        first.setMarinerColumns(new StyleInteger(3));
        first.setDisplay(new StyleKeyword(1));
        // The second rule covers lengths, lists with both priorities, numbers, pairs, percentages,
        // strings and times.
        StyleProperties second = new MutableStyleProperties();
        second.setWidth(StyleValueFactory.getLength(10.5, 6, 1));
        second.setFontFamily(StyleValueFactory.getList(Arrays.asList(
                new StyleValue[] {new StyleString("Arial"), new StyleKeyword(1)}), 0));
        second.setMarinerChartForegroundColors(StyleValueFactory.getList(
                Arrays.asList(new StyleValue[] {
                    StyleValueFactory.getColorByName(1, 0),
                    StyleValueFactory.getColorByRGB(0xff00, 0)}), 1));
        second.setLineHeight(new StyleNumber(1.5));
        // A pair whose second member is null must still round-trip.
        second.setBorderSpacing(StyleValueFactory.getPair(
                StyleValueFactory.getLength(1, 6, 0), null, 0));
        second.setBackgroundPosition(StyleValueFactory.getPair(
                new StylePercentage(10), StyleValueFactory.getLength(5, 7, 0), 1));
        second.setHeight(new StylePercentage(50));
        second.setContent(new StyleString("x"));
        second.setMarinerImageFrameInterval(new StyleTime(2.5, 1));

        // The theme name is a document path, and the device variants built here share it,
        // differing only in device.
        DeviceTheme theme = new DeviceTheme(null, "/shop.theme", device,
                "/shop.css", true);
        theme.addRule(rule(new Selector[] {p, any}, first));
        // A three-deep right-nested chain uses combinators 1, 2 and 0.
        theme.addRule(rule(new Selector[] {combined(type("body"), 1,
                combined(type("div"), 2, combined(type("ul"), 0, type("li"))))},
                second));
        return theme;
    }

    @Test
    public void storesUpdatesCopiesListsAndRemovesDeviceThemes()
            throws Exception {
        RepositoryConnection connection = connect();
        RepositoryObjectAccessor accessor = RepositoryAccessorManager
                .getAccessor(connection, DeviceTheme.class);
        DeviceTheme pc = theme("PC");
        // The manager is obtained from pc's identity rather than from a class, while the accessor
        // is used for the other writes.
        RepositoryObjectManager manager =
                RepositoryObjectManager.getInstance(pc.getIdentity());
        manager.addObject(connection, pc);
        DeviceTheme phone = theme("Phone");
        accessor.addObject(connection, phone);
        // The first rule is dropped and the style sheet URL cleared, so the update must remove
        // both from the stored document.
        phone.getRules().remove(0);
        phone.setExternalStyleSheetURL(null);
        accessor.updateObject(connection, phone);
        DeviceThemeIdentity tv = new DeviceThemeIdentity("/shop.theme", "TV");
        // The copy keeps the theme name and changes only the device to "TV".
        accessor.copyObject(connection, pc.getIdentity(), tv);
        // A second theme document, which must not appear among /shop.theme's children.
        accessor.addObject(connection, new DeviceTheme(null, "/sale.theme",
                "PC", null, false));
        // Disconnecting before reconnecting makes every later read come from a fresh connection.
        connection.disconnect();

        connection = connect();
        ThemeIdentity shop = new ThemeIdentity(null, "/shop.theme");
        DeviceTheme copy =
                new DeviceTheme(null, "/shop.theme", "TV", "/shop.css", true);
        // The expected copy shares pc's rule list, since the copy must carry pc's rules unchanged.
        copy.setRules(pc.getRules());
        // The child objects must come back in the order PC, Phone, TV.
        assertEquals(Arrays.asList(new Object[] {pc, phone, copy}),
                RepositoryObjectManager.getInstance(Theme.class)
                        .retrieveChildObjects(connection, shop));
        RepositoryEnumeration all =
                accessor.enumerateObjectIdentities(connection, null);
        // The null enumeration must yield /sale.theme's PC before /shop.theme's PC.
        assertEquals(new DeviceThemeIdentity("/sale.theme", "PC"), all.next());
        assertEquals(pc.getIdentity(), all.next());
        manager.removeObject(connection, pc.getIdentity());
        assertNull(manager.retrieveObject(connection, pc.getIdentity()));
        // After the removal, Phone and TV remain in that order; the cast needs the accessor to be
        // an AbstractXMLAccessor.
        assertEquals(Arrays.asList(new Object[] {phone.getIdentity(), tv}),
                ((AbstractXMLAccessor) accessor)
                        .retrieveObjectIdentities(connection, shop));
    }

    @Test
    public void readsDeviceThemesFromXmlAndRefusesUnreadableProperties()
            throws Exception {
        // The accessor is built by hand around a new XMLThemeAccessor, and fromXml needs no
        // connection because it works on a string.
        XMLDeviceThemeAccessor accessor =
                new XMLDeviceThemeAccessor(new XMLThemeAccessor());
        StyleProperties properties = new MutableStyleProperties();
        properties.setColor(StyleValueFactory.getColorByName(11, 1));
        DeviceTheme expected = new DeviceTheme(null, "/t.theme", "PC", null, false);
        expected.addRule(rule(new Selector[] {type("p")}, properties));
        // fromXml takes the XML text, theme name and device; the result must equal a theme built
        // in code with one rule for p carrying a color.
        assertEquals(expected, accessor.fromXml("<deviceTheme><rule>"
                + "<sequence><type name=\"p\"/></sequence>"
                + "<color color=\"red\" priority=\"important\"/>"
                + "</rule></deviceTheme>", "/t.theme", "PC"));
        try {
            // A width element given a color attribute must be refused, with a message naming
            // width.
            accessor.fromXml("<deviceTheme><rule><width color=\"red\"/>"
                    + "</rule></deviceTheme>", "/t.theme", "PC");
            fail("unreadable width read");
        } catch (RepositoryException e) {
            assertTrue(e.getMessage().startsWith("The attributes of width"));
        }
    }
}
