package com.ixlaria.mcs.themes;

/**
 * A pseudo-element selector, as in <code>:first-line</code>.
 */
public class PseudoElementSelector extends PseudoSelector {

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        // Dispatches to the PseudoElementSelector overload of visit, chosen by the static type of
        // this.
        return visitor.visit(this, object);
    }
}
