package com.ixlaria.mcs.themes;

/**
 * A selector visitor that walks into combined selectors and sequences and
 * does nothing with the others; subclasses override what they need.
 */
public abstract class AbstractSelectorVisitor implements SelectorVisitor {

    // Javadoc inherited.
    public boolean visit(CombinedSelector selector, Object object) {
        // The children's result is passed back unchanged, so the leaf visits a subclass overrides
        // decide what a combined selector returns.
        return selector.visitChildSelectors(this, object);
    }

    // Javadoc inherited.
    public boolean visit(SimpleSelectorSequence selector, Object object) {
        // A sequence likewise returns whatever its children's visits return.
        return selector.visitChildSelectors(this, object);
    }

    // Javadoc inherited.
    public boolean visit(AttributeSelector selector, Object object) {
        // Leaf selectors are ignored by default and give false; a subclass that needs one must
        // override its visit.
        return false;
    }

    // Javadoc inherited.
    public boolean visit(ClassSelector selector, Object object) {
        return false;
    }

    // Javadoc inherited.
    public boolean visit(TypeSelector selector, Object object) {
        return false;
    }

    // Javadoc inherited.
    public boolean visit(UniversalSelector selector, Object object) {
        return false;
    }

    // Javadoc inherited.
    public boolean visit(IDSelector selector, Object object) {
        return false;
    }

    // Javadoc inherited.
    public boolean visit(PseudoClassSelector selector, Object object) {
        return false;
    }

    // Javadoc inherited.
    public boolean visit(PseudoElementSelector selector, Object object) {
        return false;
    }
}
