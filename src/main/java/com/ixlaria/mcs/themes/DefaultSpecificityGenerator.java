package com.ixlaria.mcs.themes;

/**
 * Computes the CSS2 specificity of a selector: a = the number of id
 * selectors, b = of class, attribute and pseudo-class selectors, c = of type
 * selectors and pseudo-elements (the universal selector counts nothing),
 * given as a * 10000 + b * 100 + c.
 */
public class DefaultSpecificityGenerator {

    /**
     * Counts into the int[3] of a, b and c it is passed.
     */
    private static final SelectorVisitor COUNTER = new AbstractSelectorVisitor() {
        public boolean visit(IDSelector selector, Object counts) {
            ((int[]) counts)[0]++;
            // Returning false lets visitChildSelectors go on past this selector, so every selector
            // is counted.
            return false;
        }

        public boolean visit(ClassSelector selector, Object counts) {
            ((int[]) counts)[1]++;
            return false;
        }

        public boolean visit(AttributeSelector selector, Object counts) {
            ((int[]) counts)[1]++;
            return false;
        }

        public boolean visit(PseudoClassSelector selector, Object counts) {
            ((int[]) counts)[1]++;
            return false;
        }

        public boolean visit(TypeSelector selector, Object counts) {
            ((int[]) counts)[2]++;
            return false;
        }

        public boolean visit(PseudoElementSelector selector, Object counts) {
            ((int[]) counts)[2]++;
            return false;
        }
    };

    /**
     * Returns the specificity of the selector.
     *
     * @param selector The selector
     * @return a * 10000 + b * 100 + c
     */
    public int getSpecificity(Selector selector) {
        // A new array on each call keeps the shared static COUNTER free of state between calls.
        int[] counts = new int[3];
        selector.accept(COUNTER, counts);
        // For "#a .b p", a=1, b=1 and c=1, giving 10101. A b or c of 100 or more carries into the
        // next place, so it can equal a higher count.
        return counts[0] * 10000 + counts[1] * 100 + counts[2];
    }
}
