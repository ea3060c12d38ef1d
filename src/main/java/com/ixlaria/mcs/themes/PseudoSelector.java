package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * A pseudo-class or pseudo-element selector. The identifier keeps its colon,
 * as in <code>:first-child</code>; the parameter, as of
 * <code>:lang(en)</code>, may be null.
 */
public abstract class PseudoSelector extends Selector {

    /**
     * The identifier, with its colon.
     */
    private String identifier;

    /**
     * The parameter, or null.
     */
    private String parameter;

    /**
     * Returns the identifier.
     *
     * @return The identifier, with its colon
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the identifier.
     *
     * @param identifier The identifier, with its colon
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the parameter.
     *
     * @return The parameter, or null
     */
    public String getParameter() {
        return parameter;
    }

    /**
     * Sets the parameter.
     *
     * @param parameter The parameter, or null
     */
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Exact classes must match, so a pseudo-class and a pseudo-element with the same
        // identifier and parameter are not equal.
        return o != null && o.getClass() == getClass()
                && ObjectHelper.equals(identifier, ((PseudoSelector) o).identifier)
                && ObjectHelper.equals(parameter, ((PseudoSelector) o).parameter);
    }

    // Javadoc inherited.
    public int hashCode() {
        // For example, an identifier hash of 10 and a parameter hash of 3 give 10 * 31 + 3 = 313.
        // Swapping the two gives 103.
        return ObjectHelper.hashCode(identifier) * 31
                + ObjectHelper.hashCode(parameter);
    }
}
