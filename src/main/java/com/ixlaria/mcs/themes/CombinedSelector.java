package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * Two selectors joined by a combinator: 0 descendant (<code>a b</code>), 1
 * child (<code>a &gt; b</code>) or 2 adjacent sibling (<code>a + b</code>).
 * Chains nest to the right: <code>a &gt; b c</code> is a, child, (b,
 * descendant, c).
 */
public class CombinedSelector extends Selector {

    /**
     * The left side.
     */
    private SimpleSelectorSequence left;

    /**
     * The combinator, 0 to 2.
     */
    private int combinator;

    /**
     * The right side: a sequence or another combined selector.
     */
    private Selector right;

    /**
     * Returns the left side.
     *
     * @return The left side
     */
    public SimpleSelectorSequence getLeft() {
        return left;
    }

    /**
     * Sets the left side.
     *
     * @param left The left side
     */
    public void setLeft(SimpleSelectorSequence left) {
        this.left = left;
    }

    /**
     * Returns the combinator.
     *
     * @return 0 descendant, 1 child, 2 adjacent sibling
     */
    public int getCombinator() {
        return combinator;
    }

    /**
     * Sets the combinator.
     *
     * @param combinator 0 descendant, 1 child, 2 adjacent sibling
     */
    public void setCombinator(int combinator) {
        this.combinator = combinator;
    }

    /**
     * Returns the right side.
     *
     * @return The right side
     */
    public Selector getRight() {
        return right;
    }

    /**
     * Sets the right side.
     *
     * @param right The right side
     */
    public void setRight(Selector right) {
        this.right = right;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        return visitor.visit(this, object);
    }

    /**
     * Visits the left side and then the right side, stopping at the first
     * that returns true.
     *
     * @param visitor The visitor
     * @param object  Passed on to the visitor
     * @return true if a visit returned true
     */
    public boolean visitChildSelectors(SelectorVisitor visitor, Object object) {
        // The right side is not visited once the left side returns true. A null side is skipped
        // and counts as false.
        return (left != null && left.accept(visitor, object))
                || (right != null && right.accept(visitor, object));
    }

    /**
     * Returns a copy holding copies of both sides.
     *
     * @return The copy
     */
    public Object clone() {
        // super.clone shares both sides. Cloning them means changing the copy's selectors leaves
        // this one alone. The int combinator is copied by super.clone.
        CombinedSelector copy = (CombinedSelector) super.clone();
        if (left != null) {
            copy.left = (SimpleSelectorSequence) left.clone();
        }
        if (right != null) {
            copy.right = (Selector) right.clone();
        }
        return copy;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Requiring the exact same class means a subclass instance never equals a
        // CombinedSelector, which keeps equals symmetric.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        CombinedSelector other = (CombinedSelector) o;
        return combinator == other.combinator
                && ObjectHelper.equals(left, other.left)
                && ObjectHelper.equals(right, other.right);
    }

    // Javadoc inherited.
    public int hashCode() {
        // The hash uses the same three fields as equals, so equal selectors get equal hashes. For
        // example, a left hash of 2, combinator 1 and right hash of 5 give 2 * 31 + 7 + 5 = 74.
        return ObjectHelper.hashCode(left) * 31 + combinator * 7
                + ObjectHelper.hashCode(right);
    }
}
