package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;
import com.ixlaria.synergetics.UndeclaredThrowableException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A CSS rule: a group of selectors and the style properties they are given.
 * Rules compare by their selectors and properties.
 */
public class Rule implements Cloneable {

    /**
     * The selectors; the list as given, not a copy.
     */
    private List selectors = new ArrayList();

    /**
     * The style properties.
     */
    private StyleProperties properties;

    /**
     * The specificity, set when the theme is normalized.
     */
    private int specificity;

    /**
     * The importance, set when the theme is normalized.
     */
    private RuleImportance ruleImportance = RuleImportance.UNDEFINED;

    /**
     * Returns the selectors.
     *
     * @return The list of selectors itself
     */
    public List getSelectors() {
        return selectors;
    }

    /**
     * Sets the selectors; the list is kept as given.
     *
     * @param selectors The list of selectors
     */
    public void setSelectors(List selectors) {
        // Not copied, so later changes to the caller's list show in this rule. A null list makes
        // visitSelectors throw NullPointerException.
        this.selectors = selectors;
    }

    /**
     * Returns the style properties.
     *
     * @return The style properties
     */
    public StyleProperties getProperties() {
        return properties;
    }

    /**
     * Sets the style properties.
     *
     * @param properties The style properties
     */
    public void setProperties(StyleProperties properties) {
        this.properties = properties;
    }

    /**
     * Returns the specificity.
     *
     * @return The specificity
     */
    public int getSpecificity() {
        return specificity;
    }

    /**
     * Sets the specificity.
     *
     * @param specificity The specificity
     */
    public void setSpecificity(int specificity) {
        this.specificity = specificity;
    }

    /**
     * Returns the importance.
     *
     * @return The importance
     */
    public RuleImportance getRuleImportance() {
        return ruleImportance;
    }

    /**
     * Sets the importance.
     *
     * @param ruleImportance The importance
     */
    public void setRuleImportance(RuleImportance ruleImportance) {
        this.ruleImportance = ruleImportance;
    }

    /**
     * Has the visitor visit this rule.
     *
     * @param visitor The visitor
     * @param object  Passed on to the visitor
     * @return what the visitor returns
     */
    public boolean visit(RuleVisitor visitor, Object object) {
        return visitor.visit(this, object);
    }

    /**
     * Has each selector accept the visitor, stopping at the first that
     * returns true.
     *
     * @param visitor The visitor
     * @param object  Passed on to the visitor
     * @return true if a selector returned true
     */
    public boolean visitSelectors(SelectorVisitor visitor, Object object) {
        // Visits in list order. An empty list returns false without calling the visitor.
        for (Iterator i = selectors.iterator(); i.hasNext();) {
            // True means stop (in matching, the selector failed), so the selectors after it are
            // not visited.
            if (((Selector) i.next()).accept(visitor, object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a copy holding copies of the selectors and properties.
     *
     * @return The copy
     */
    public Object clone() {
        try {
            // Object.clone copies specificity and importance as they are. The selector list and
            // properties are then replaced, so the copy holds its own clones.
            Rule copy = (Rule) super.clone();
            // Null selectors or properties stay null in the copy.
            if (selectors != null) {
                // Sized to the source. Each element is cast to Selector, so any other element type
                // throws ClassCastException.
                copy.selectors = new ArrayList(selectors.size());
                for (Iterator i = selectors.iterator(); i.hasNext();) {
                    copy.selectors.add(((Selector) i.next()).clone());
                }
            }
            if (properties != null) {
                copy.properties = (StyleProperties) properties.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Specificity and importance are left out, so rules that differ only in those are equal.
        return o != null && o.getClass() == getClass()
                && ObjectHelper.equals(selectors, ((Rule) o).selectors)
                && ObjectHelper.equals(properties, ((Rule) o).properties);
    }

    // Javadoc inherited.
    public int hashCode() {
        // For example, a selectors hash of 4 and a properties hash of 9 give 4 * 31 + 9 = 133.
        return ObjectHelper.hashCode(selectors) * 31
                + ObjectHelper.hashCode(properties);
    }
}
