package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A simple selector sequence, as in <code>p.warning#main:first-child</code>:
 * an element selector (may be null), the optional class, id, attribute and
 * pseudo-class selectors, and a pseudo-element selector (may be null).
 */
public class SimpleSelectorSequence extends Selector {

    /**
     * The element selector, or null.
     */
    private ElementSelector elementSelector;

    /**
     * The class, id, attribute and pseudo-class selectors, in order.
     */
    private List optionalSelectors = new ArrayList();

    /**
     * The pseudo-element selector, or null.
     */
    private PseudoElementSelector pseudoElementSelector;

    /**
     * Returns the element selector.
     *
     * @return The element selector, or null
     */
    public ElementSelector getElementSelector() {
        return elementSelector;
    }

    /**
     * Sets the element selector.
     *
     * @param elementSelector The element selector, or null
     */
    public void setElementSelector(ElementSelector elementSelector) {
        // Null means the sequence has no type or universal selector. visitChildSelectors and clone
        // both skip it.
        this.elementSelector = elementSelector;
    }

    /**
     * Returns the optional selectors; the list itself, not a copy.
     *
     * @return The list of optional selectors
     */
    public List getOptionalSelectors() {
        return optionalSelectors;
    }

    /**
     * Sets the optional selectors; the list is kept as given.
     *
     * @param optionalSelectors The list of optional selectors
     */
    public void setOptionalSelectors(List optionalSelectors) {
        // Not copied, so changes to the caller's list show here. A null list counts as empty when
        // visiting.
        this.optionalSelectors = optionalSelectors;
    }

    /**
     * Returns the pseudo-element selector.
     *
     * @return The pseudo-element selector, or null
     */
    public PseudoElementSelector getPseudoElementSelector() {
        return pseudoElementSelector;
    }

    /**
     * Sets the pseudo-element selector.
     *
     * @param pseudoElementSelector The pseudo-element selector, or null
     */
    public void setPseudoElementSelector(
            PseudoElementSelector pseudoElementSelector) {
        this.pseudoElementSelector = pseudoElementSelector;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        // Visits only this sequence. The children are reached through visitChildSelectors.
        return visitor.visit(this, object);
    }

    /**
     * Visits the element selector, the optional selectors and the
     * pseudo-element selector in turn, stopping at the first that returns
     * true.
     *
     * @param visitor The visitor
     * @param object  Passed on to the visitor
     * @return true if a visit returned true
     */
    public boolean visitChildSelectors(SelectorVisitor visitor, Object object) {
        // The order is element, then optional selectors, then pseudo-element, the order they are
        // written in.
        if (elementSelector != null && elementSelector.accept(visitor, object)) {
            return true;
        }
        // A null list is treated as empty rather than throwing.
        if (optionalSelectors != null) {
            for (Iterator i = optionalSelectors.iterator(); i.hasNext();) {
                if (((Selector) i.next()).accept(visitor, object)) {
                    return true;
                }
            }
        }
        // Returns false when there is no pseudo-element, so a sequence with no children at all
        // returns false.
        return pseudoElementSelector != null
                && pseudoElementSelector.accept(visitor, object);
    }

    /**
     * Returns a copy holding copies of the selectors.
     *
     * @return The copy
     */
    public Object clone() {
        // Selector.clone copies the fields shallowly. Each child reference is replaced below by
        // its own clone.
        SimpleSelectorSequence copy = (SimpleSelectorSequence) super.clone();
        if (elementSelector != null) {
            copy.elementSelector = (ElementSelector) elementSelector.clone();
        }
        if (optionalSelectors != null) {
            // A fresh list, so adding to the copy's list leaves this one untouched. A null list
            // stays null.
            copy.optionalSelectors = new ArrayList(optionalSelectors.size());
            for (Iterator i = optionalSelectors.iterator(); i.hasNext();) {
                copy.optionalSelectors.add(((Selector) i.next()).clone());
            }
        }
        if (pseudoElementSelector != null) {
            copy.pseudoElementSelector =
                    (PseudoElementSelector) pseudoElementSelector.clone();
        }
        return copy;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Exact classes must match, so an instance of a subclass is never equal.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        SimpleSelectorSequence other = (SimpleSelectorSequence) o;
        return ObjectHelper.equals(elementSelector, other.elementSelector)
                && ObjectHelper.equals(optionalSelectors, other.optionalSelectors)
                && ObjectHelper.equals(pseudoElementSelector,
                        other.pseudoElementSelector);
    }

    // Javadoc inherited.
    public int hashCode() {
        // For example, hashes of 2, 5 and 1 give 2 * 31 + 5 * 7 + 1 = 98.
        return ObjectHelper.hashCode(elementSelector) * 31
                + ObjectHelper.hashCode(optionalSelectors) * 7
                + ObjectHelper.hashCode(pseudoElementSelector);
    }
}
