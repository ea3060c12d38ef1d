package com.ixlaria.mcs.themes;

/**
 * A pseudo-class selector, as in <code>:first-child</code> or
 * <code>:hover</code>.
 */
public class PseudoClassSelector extends PseudoSelector {

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        // Dispatches to the PseudoClassSelector overload of visit, chosen by the static type of
        // this.
        return visitor.visit(this, object);
    }
}
