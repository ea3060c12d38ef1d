package com.ixlaria.mcs.themes;

/**
 * Visits the kinds of selector. Each visit returns true to stop the visiting
 * (in matching: the selector failed).
 */
public interface SelectorVisitor {

    /**
     * Visits a combined selector.
     */
    public boolean visit(CombinedSelector selector, Object object);

    /**
     * Visits a simple selector sequence.
     */
    public boolean visit(SimpleSelectorSequence selector, Object object);

    /**
     * Visits an attribute selector.
     */
    public boolean visit(AttributeSelector selector, Object object);

    /**
     * Visits a class selector.
     */
    public boolean visit(ClassSelector selector, Object object);

    /**
     * Visits a type selector.
     */
    public boolean visit(TypeSelector selector, Object object);

    /**
     * Visits the universal selector.
     */
    public boolean visit(UniversalSelector selector, Object object);

    /**
     * Visits an id selector.
     */
    public boolean visit(IDSelector selector, Object object);

    /**
     * Visits a pseudo-class selector.
     */
    public boolean visit(PseudoClassSelector selector, Object object);

    /**
     * Visits a pseudo-element selector.
     */
    public boolean visit(PseudoElementSelector selector, Object object);
}
