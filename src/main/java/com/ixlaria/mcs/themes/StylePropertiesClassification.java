package com.ixlaria.mcs.themes;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The document state a rule's properties apply in: NORMAL, or the
 * pseudo-classes and pseudo-elements, such as <code>:hover</code> or
 * <code>:first-line</code>, its subject carries. <code>:first-child</code>
 * is decided when matching, so it is NORMAL.
 */
public final class StylePropertiesClassification {

    /**
     * No pseudo-class or pseudo-element.
     */
    public static final StylePropertiesClassification NORMAL =
            new StylePropertiesClassification(Collections.EMPTY_SET);

    /**
     * The pseudo selectors, as identifier and any parameter.
     */
    private final Set pseudoSelectors;

    /**
     * Use the constant and the methods.
     */
    private StylePropertiesClassification(Set pseudoSelectors) {
        // Kept as given. The sets passed here are the empty set, a singleton, or a fresh HashSet
        // built in combineClassification.
        this.pseudoSelectors = pseudoSelectors;
    }

    /**
     * Returns the classification of a pseudo selector.
     *
     * @param selector The pseudo-class or pseudo-element selector
     * @return Its classification
     */
    public static StylePropertiesClassification getStylePropertiesClassification(
            PseudoSelector selector) {
        // A null selector throws NullPointerException here.
        String identifier = selector.getIdentifier();
        // Checked before the parameter, so :first-child with any parameter still gives NORMAL.
        if (":first-child".equals(identifier)) {
            return NORMAL;
        }
        if (selector.getParameter() != null) {
            // For example, :lang with parameter en gives the key :lang(en), so :lang(en) and
            // :lang(fr) classify apart.
            identifier += "(" + selector.getParameter() + ")";
        }
        return new StylePropertiesClassification(
                Collections.singleton(identifier));
    }

    /**
     * Returns the classification holding the pseudo selectors of both.
     *
     * @param other The other classification
     * @return The combined classification
     */
    public StylePropertiesClassification combineClassification(
            StylePropertiesClassification other) {
        // Builds a new set, so neither operand changes. NORMAL combined with X equals X, and a
        // duplicate such as :hover with :hover is held once.
        Set combined = new HashSet(pseudoSelectors);
        combined.addAll(other.pseudoSelectors);
        return new StylePropertiesClassification(combined);
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Set equality ignores order, so combining A then B equals combining B then A.
        return o instanceof StylePropertiesClassification && pseudoSelectors.equals(
                ((StylePropertiesClassification) o).pseudoSelectors);
    }

    // Javadoc inherited.
    public int hashCode() {
        return pseudoSelectors.hashCode();
    }

    // Javadoc inherited.
    public String toString() {
        // For example, NORMAL prints normal, and a :hover classification prints [:hover].
        return pseudoSelectors.isEmpty() ? "normal" : pseudoSelectors.toString();
    }
}
