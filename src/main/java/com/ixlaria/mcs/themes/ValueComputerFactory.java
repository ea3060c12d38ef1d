package com.ixlaria.mcs.themes;

/**
 * Provides the value computer of each property.
 */
public class ValueComputerFactory {

    /**
     * The computer every property uses: a value that is specified and not
     * inherit stays; one that is inherit, or missing for an inherited
     * property, takes the parent's value; any other missing one takes the
     * initial value, and where that is itself inherit, the parent's value.
     * At the root, inheriting gives the initial value.
     */
    private static final ValueComputer DEFAULT_COMPUTER = new ValueComputer() {
        public StyleValue computeStyleValue(StyleValue specified,
                StyleValue parent, StylePropertyDetails details) {
            if (specified != null && !(specified instanceof StyleInherit)) {
                return specified;
            }
            StyleValue initial = details.getInitialValue();
            boolean initialInherits = initial instanceof StyleInherit;
            // Only a missing value of a non-inherited property whose initial value is not inherit
            // takes the initial value here.
            if (specified == null && !details.isInherited() && !initialInherits) {
                return initial;
            }
            // Example: inherit specified, no parent, initial a length: the length; the same with
            // initial inherit: null.
            return parent != null ? parent : (initialInherits ? null : initial);
        }
    };

    /**
     * Returns the value computer for the property.
     *
     * @param details The property
     * @return The value computer
     */
    public ValueComputer createValueComputer(StylePropertyDetails details) {
        // The details are not consulted; every property shares the one computer.
        return DEFAULT_COMPUTER;
    }
}
