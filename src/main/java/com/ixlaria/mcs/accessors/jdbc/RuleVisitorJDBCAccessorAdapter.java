package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.themes.AttributeSelector;
import com.ixlaria.mcs.themes.ClassSelector;
import com.ixlaria.mcs.themes.CombinedSelector;
import com.ixlaria.mcs.themes.IDSelector;
import com.ixlaria.mcs.themes.PseudoClassSelector;
import com.ixlaria.mcs.themes.PseudoElementSelector;
import com.ixlaria.mcs.themes.Rule;
import com.ixlaria.mcs.themes.RuleVisitor;
import com.ixlaria.mcs.themes.Selector;
import com.ixlaria.mcs.themes.SimpleSelectorSequence;
import com.ixlaria.mcs.themes.TypeSelector;
import com.ixlaria.mcs.themes.UniversalSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Visits the rules of a device theme and lists the rows that
 * {@link JDBCDeviceThemeAccessor} writes to the rule and selector tables.
 * Rules are numbered 0, 1, ... in order. Each simple selector sequence and
 * each combined selector gets a selector index, a combined selector after
 * its two sides; the optional selectors of a sequence are numbered 0, 1, ...
 * in order by their sequence index.
 */
public class RuleVisitorJDBCAccessorAdapter implements RuleVisitor {

    private List ruleTableList = new ArrayList();
    private List selectorGroupTableList = new ArrayList();
    private List elementSelectorTableList = new ArrayList();
    private List classSelectorTableList = new ArrayList();
    private List idSelectorTableList = new ArrayList();
    private List attributeSelectorTableList = new ArrayList();
    private List pseudoClassSelectorTableList = new ArrayList();
    private List pseudoElementSelectorTableList = new ArrayList();
    private List combinedSelectorTableList = new ArrayList();

    /**
     * The index of the next rule.
     */
    private int ruleIndex;

    /**
     * The next selector index to give.
     */
    private int nextSelectorIndex;

    /**
     * The selector index of the sequence being visited, and then of the
     * selector visited last.
     */
    private int selectorIndex;

    /**
     * The next sequence index in the sequence being visited.
     */
    private int sequenceIndex;

    /**
     * Creates an adapter for an accessor.
     *
     * @param accessor The accessor writing the rows.
     */
    public RuleVisitorJDBCAccessorAdapter(JDBCDeviceThemeAccessor accessor) {
    }

    /**
     * Lists a rule and its selector group.
     */
    public boolean visit(Rule rule, Object object) {
        // Rule indexes keep counting across every rule this adapter visits, starting at 0.
        Integer index = Integer.valueOf(ruleIndex++);
        ruleTableList.add(index);
        for (Iterator i = rule.getSelectors().iterator(); i.hasNext();) {
            ((Selector) i.next()).accept(this, object);
            // After accept, selectorIndex holds the index of the top-level selector just visited,
            // whether it is a sequence or a combined selector.
            selectorGroupTableList.add(index);
            selectorGroupTableList.add(Integer.valueOf(selectorIndex));
        }
        return false;
    }

    /**
     * Lists a combined selector after its two sides.
     */
    public boolean visit(CombinedSelector selector, Object object) {
        // Each side leaves its own index in selectorIndex, so both sides are numbered before the
        // combined selector. For example, with "a b" the left sequence gets 0, the right gets 1
        // and the combined selector gets 2.
        selector.getLeft().accept(this, object);
        Integer left = Integer.valueOf(selectorIndex);
        selector.getRight().accept(this, object);
        Integer right = Integer.valueOf(selectorIndex);
        selectorIndex = nextSelectorIndex++;
        combinedSelectorTableList.add(selector);
        // The right index is listed before the left, which is the order
        // getCombinedSelectorTableList documents.
        combinedSelectorTableList.add(right);
        combinedSelectorTableList.add(left);
        combinedSelectorTableList.add(Integer.valueOf(selectorIndex));
        return false;
    }

    /**
     * Gives a sequence its selector index and lists its selectors.
     */
    public boolean visit(SimpleSelectorSequence selector, Object object) {
        // The index is taken before the children are visited, so the sequence is numbered ahead of
        // anything nested in it.
        int index = nextSelectorIndex++;
        selectorIndex = index;
        // Sequence indexes restart at 0 for each sequence, and all optional tables share this one
        // counter.
        sequenceIndex = 0;
        selector.visitChildSelectors(this, object);
        // The sequence's index is restored after the children, so the caller reads this sequence's
        // index whatever the child visits did.
        selectorIndex = index;
        return false;
    }

    // Javadoc inherited.
    public boolean visit(AttributeSelector selector, Object object) {
        return addOptional(attributeSelectorTableList, selector);
    }

    // Javadoc inherited.
    public boolean visit(ClassSelector selector, Object object) {
        return addOptional(classSelectorTableList, selector);
    }

    // Javadoc inherited.
    public boolean visit(TypeSelector selector, Object object) {
        // Type and universal selectors share the element table and take no sequence index.
        elementSelectorTableList.add(selector);
        elementSelectorTableList.add(Integer.valueOf(selectorIndex));
        return false;
    }

    // Javadoc inherited.
    public boolean visit(UniversalSelector selector, Object object) {
        elementSelectorTableList.add(selector);
        elementSelectorTableList.add(Integer.valueOf(selectorIndex));
        return false;
    }

    // Javadoc inherited.
    public boolean visit(IDSelector selector, Object object) {
        return addOptional(idSelectorTableList, selector);
    }

    // Javadoc inherited.
    public boolean visit(PseudoClassSelector selector, Object object) {
        return addOptional(pseudoClassSelectorTableList, selector);
    }

    // Javadoc inherited.
    public boolean visit(PseudoElementSelector selector, Object object) {
        // Pseudo-elements take no sequence index either, unlike the optional selectors.
        pseudoElementSelectorTableList.add(selector);
        pseudoElementSelectorTableList.add(Integer.valueOf(selectorIndex));
        return false;
    }

    /**
     * Lists an optional selector with its sequence and selector indexes.
     */
    private boolean addOptional(List list, Selector selector) {
        list.add(selector);
        // For example, a sequence holding a class, an id and an attribute selector lists them with
        // sequence indexes 0, 1 and 2, each with the sequence's selector index.
        list.add(Integer.valueOf(sequenceIndex++));
        list.add(Integer.valueOf(selectorIndex));
        return false;
    }

    /**
     * Returns the rule indexes, or null if there are none.
     */
    public List getRuleTableList() {
        // An empty list comes back as null, so callers must check for null. A non-empty list is
        // returned as the adapter's own list.
        return nullIfEmpty(ruleTableList);
    }

    /**
     * Returns pairs of rule index and selector index, or null.
     */
    public List getSelectorGroupTableList() {
        return nullIfEmpty(selectorGroupTableList);
    }

    /**
     * Returns pairs of element selector and selector index, or null.
     */
    public List getElementSelectorTableList() {
        return nullIfEmpty(elementSelectorTableList);
    }

    /**
     * Returns triples of class selector, sequence index and selector index,
     * or null.
     */
    public List getClassSelectorTableList() {
        return nullIfEmpty(classSelectorTableList);
    }

    /**
     * Returns triples of id selector, sequence index and selector index, or
     * null.
     */
    public List getIdSelectorTableList() {
        return nullIfEmpty(idSelectorTableList);
    }

    /**
     * Returns triples of attribute selector, sequence index and selector
     * index, or null.
     */
    public List getAttributeSelectorTableList() {
        return nullIfEmpty(attributeSelectorTableList);
    }

    /**
     * Returns triples of pseudo-class selector, sequence index and selector
     * index, or null.
     */
    public List getPseudoClassSelectorTableList() {
        return nullIfEmpty(pseudoClassSelectorTableList);
    }

    /**
     * Returns pairs of pseudo-element selector and selector index, or null.
     */
    public List getPseudoElementSelectorTableList() {
        return nullIfEmpty(pseudoElementSelectorTableList);
    }

    /**
     * Returns fours of combined selector, right selector index, left
     * selector index and selector index, or null.
     */
    public List getCombinedSelectorTableList() {
        return nullIfEmpty(combinedSelectorTableList);
    }

    private static List nullIfEmpty(List list) {
        return list.isEmpty() ? null : list;
    }
}
