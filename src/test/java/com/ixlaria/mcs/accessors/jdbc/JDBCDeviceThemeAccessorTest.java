/*
 * Round-trips device themes through a JDBC repository connection using the generic object manager.
 * The tests check that rules, selectors and style values read back equal after add, update,
 * rename, copy and remove, that identities list as expected, and that a value of the wrong type is
 * refused. Each test takes its connection from the TestDatabase rule, which the @Before method
 * copies into a field. Small static builders nest selector sequences, combined selectors and rules
 * to build the test data.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.RepositoryObjectManager;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.themes.*;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Device themes kept in a PostgreSQL database, reached through the
 * repository as RepositoryObjectManager reaches them.
 */
public class JDBCDeviceThemeAccessorTest {

    @org.junit.Rule
    public TestDatabase database = new TestDatabase();

    /**
     * Filled by connect() only after the rule's setup has created the connection; a field
     * initializer would read null here.
     */
    private JDBCRepositoryConnection c;

    /**
     * One manager, obtained by class, serves every test; each call is handed the connection c
     * explicitly.
     */
    private final RepositoryObjectManager manager =
            RepositoryObjectManager.getInstance(DeviceTheme.class);

    @Before
    public void connect() {
        c = database.connection;
    }

    /**
     * The optional selectors are appended in array order; an empty array leaves a sequence holding
     * only the element selector.
     */
    private static SimpleSelectorSequence seq(ElementSelector element,
                                              Selector[] optional) {
        SimpleSelectorSequence sequence = new SimpleSelectorSequence();
        sequence.setElementSelector(element);
        sequence.getOptionalSelectors().addAll(Arrays.asList(optional));
        return sequence;
    }

    /**
     * theme() also uses this only to borrow its element selector for a longer sequence.
     */
    private static SimpleSelectorSequence type(String name) {
        TypeSelector type = new TypeSelector();
        type.setType(name);
        return seq(type, new Selector[0]);
    }

    /**
     * The right side may itself be a CombinedSelector, so chains nest to the right, as in body
     * then (div then span).
     */
    private static CombinedSelector combined(SimpleSelectorSequence left,
                                             int combinator, Selector right) {
        CombinedSelector selector = new CombinedSelector();
        selector.setLeft(left);
        selector.setCombinator(combinator);
        selector.setRight(right);
        return selector;
    }

    /**
     * The selectors keep array order, and the properties object is attached as given.
     */
    private static Rule rule(Selector[] selectors, StyleProperties properties) {
        Rule rule = new Rule();
        rule.getSelectors().addAll(Arrays.asList(selectors));
        rule.setProperties(properties);
        return rule;
    }

    /**
     * p.a#b[lang|=en]:first-child:first-line, * with a value of every type;
     * body > div + span with every property set to inherit.
     */
    private static DeviceTheme theme(Project project) {
        ClassSelector a = new ClassSelector();
        a.setStyleClass("a");
        IDSelector b = new IDSelector();
        b.setId("b");
        AttributeSelector lang = new AttributeSelector();
        lang.setAttribute("lang");
        lang.setOperator(3);
        lang.setValue("en");
        PseudoClassSelector firstChild = new PseudoClassSelector();
        firstChild.setIdentifier(":first-child");
        // A throwaway sequence supplies the type selector "p", and the class, ID, attribute and
        // pseudo-class selectors follow in that order.
        SimpleSelectorSequence p = seq(type("p").getElementSelector(),
                new Selector[] {a, b, lang, firstChild});
        PseudoElementSelector firstLine = new PseudoElementSelector();
        firstLine.setIdentifier(":first-line");
        p.setPseudoElementSelector(firstLine);

        // Each value class (angle, bit set, color, keyword, component URI, integer, length, list,
        // number, pair, percentage, string, URI, time) appears once, so a round trip exercises
        // every value mapping.
        MutableStyleProperties values = new MutableStyleProperties();
        values.setMarinerChartXAxisAngle(new StyleAngle(45, 1));
        values.setTextDecoration(new StyleBitSet(5, 4));
        values.setColor(new StyleColor(0xff0000, 1));
        values.setBackgroundColor(new StyleKeyword(1));
        StyleComponentURI logo = new StyleComponentURI();
        logo.setURI("logo");
        values.setBackgroundImage(logo);
        values.setMarinerColumns(new StyleInteger(3));
        StyleValue height = new StyleLength(1.5, 6);
        // The priority is set through the StyleValue, so storing the priority is covered as well.
        height.setPriority(1);
        values.setHeight(height);
        values.setFontFamily(new StyleList(Arrays.asList(new StyleValue[] {
                new StyleString("Arial"), new StyleKeyword(2)})));
        values.setFontSizeAdjust(new StyleNumber(0.5));
        values.setBorderSpacing(StyleValueFactory.getPair(
                new StyleLength(1, 6), new StyleLength(2, 6), 0));
        values.setBottom(new StylePercentage(50));
        // The apostrophe checks that a single quote inside a string survives storage and reading.
        values.setContent(new StyleString("it's"));
        StyleURI bullet = new StyleURI();
        bullet.setURI("http://a/b.png");
        values.setListStyleImage(bullet);
        values.setMarinerImageFrameInterval(new StyleTime(2, 1));

        MutableStyleProperties inherit = new MutableStyleProperties();
        // StyleInherit goes on every property the iterator yields, so the second rule covers all
        // of them.
        for (Iterator i = StylePropertyDetails.iterator(); i.hasNext();) {
            inherit.setStyleValue((StylePropertyDetails) i.next(),
                    new StyleInherit());
        }

        // The trailing true is the flag that the first test reads back through
        // isImportParentDeviceTheme.
        DeviceTheme theme = new DeviceTheme(project, "t", "phone",
                "http://a/t.css", true);
        theme.addRule(rule(new Selector[] {p,
                seq(UniversalSelector.getSingleton(), new Selector[0])}, values));
        theme.addRule(rule(new Selector[] {combined(type("body"), 1,
                combined(type("div"), 2, type("span")))}, inherit));
        return theme;
    }

    @Test
    public void storesAndReadsBackEveryRuleSelectorAndValue() throws Exception {
        // A null project stores the theme outside any project.
        DeviceTheme theme = theme(null);
        manager.addObject(c, theme);
        DeviceTheme read = (DeviceTheme) manager.retrieveObject(c,
                theme.getIdentity());
        assertEquals(theme, read);
        // The flag is checked on its own as well as through equality.
        assertTrue(read.isImportParentDeviceTheme());
    }

    @Test
    public void updatesRenamesAndRemovesInAProject() throws Exception {
        DeviceTheme theme = theme(new Project("shop"));
        manager.addObject(c, theme);
        // Only the inherit rule is left, so the update must replace the stored rules rather than
        // add to them.
        theme.getRules().remove(0);
        manager.updateObject(c, theme);
        assertEquals(theme, manager.retrieveObject(c, theme.getIdentity()));

        manager.renameObject(c, theme, "u");
        // The in-memory object still has the old name, so its identity must now find nothing; only
        // after setName does it point at the renamed record.
        assertNull(manager.retrieveObject(c, theme.getIdentity()));
        theme.setName("u");
        assertEquals(theme, manager.retrieveObject(c, theme.getIdentity()));

        manager.removeObject(c, theme.getIdentity());
        assertNull(manager.retrieveObject(c, theme.getIdentity()));
    }

    @Test
    public void listsAThemesDeviceThemesAndAllWithoutAParent() throws Exception {
        manager.addObject(c, theme(null));
        // The copy goes through the accessor directly and keeps theme name "t" while changing the
        // device to "pda".
        RepositoryAccessorManager.getAccessor(c, DeviceTheme.class).copyObject(c,
                new DeviceThemeIdentity("t", "phone"),
                new DeviceThemeIdentity("t", "pda"));
        // Only the rules are compared, because the copy's identity differs from a freshly built
        // theme's.
        assertEquals(theme(null).getRules(), ((DeviceTheme) manager.retrieveObject(c,
                new DeviceThemeIdentity("t", "pda"))).getRules());
        // This theme belongs to "u", so it must not appear among the children of "t".
        DeviceTheme other = new DeviceTheme(null, "u", "phone", null, false);
        manager.addObject(c, other);
        // HashSets make the comparison ignore order; the children are asked for through the Theme
        // manager.
        assertEquals(new HashSet(Arrays.asList(new Object[] {
                new DeviceThemeIdentity("t", "phone"),
                new DeviceThemeIdentity("t", "pda")})),
                new HashSet(RepositoryObjectManager.getInstance(Theme.class)
                        .retrieveChildIdentities(c, new ThemeIdentity(null, "t"))));

        Set all = new HashSet();
        // With a null argument, the enumeration must yield all three device themes, none of which
        // has a project.
        for (RepositoryEnumeration e = manager.enumerateObjectIdentities(c, null);
             e.hasNext();) {
            all.add(e.next());
        }
        assertEquals(new HashSet(Arrays.asList(new Object[] {
                new DeviceThemeIdentity("t", "phone"),
                new DeviceThemeIdentity("t", "pda"),
                new DeviceThemeIdentity("u", "phone")})), all);
    }

    @Test
    public void refusesAValueTypeAnAccessorDoesNotTake() throws Exception {
        MutableStyleProperties properties = new MutableStyleProperties();
        // A length is given where a color is expected.
        properties.setColor(new StyleLength(1, 6));
        DeviceTheme theme = new DeviceTheme(null, "t", "phone", null, false);
        theme.addRule(rule(new Selector[] {type("p")}, properties));
        try {
            // addObject must throw RepositoryException; reaching fail means the mismatched value
            // was stored.
            manager.addObject(c, theme);
            fail("stored a length as a color");
        } catch (RepositoryException e) {
        }
    }
}
