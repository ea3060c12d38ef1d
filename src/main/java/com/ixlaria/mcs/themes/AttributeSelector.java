package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * Selects elements by an attribute, as in <code>[lang|=en]</code>. The
 * operator is 0 for set, 1 for equals (=), 2 for includes (~=) and 3 for a
 * dash match (|=).
 */
public class AttributeSelector extends Selector {

    /**
     * The attribute name.
     */
    private String attribute;

    /**
     * The operator.
     */
    private int operator;

    /**
     * The value the operator tests against; null for set.
     */
    private String value;

    /**
     * Returns the attribute name.
     *
     * @return The attribute name
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Sets the attribute name.
     *
     * @param attribute The attribute name
     */
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * Returns the operator.
     *
     * @return The operator, 0 to 3
     */
    public int getOperator() {
        return operator;
    }

    /**
     * Sets the operator.
     *
     * @param operator The operator, 0 to 3
     */
    public void setOperator(int operator) {
        this.operator = operator;
    }

    /**
     * Returns the value.
     *
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value.
     *
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    // Javadoc inherited.
    public boolean accept(SelectorVisitor visitor, Object object) {
        // Passing this with its static type picks the attribute-selector overload of visit, so a
        // subclass inheriting this method still reaches that overload.
        return visitor.visit(this, object);
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Comparing exact classes rather than using instanceof keeps equality symmetric: a
        // subclass instance never equals a plain attribute selector.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        AttributeSelector other = (AttributeSelector) o;
        return operator == other.operator
                && ObjectHelper.equals(attribute, other.attribute)
                && ObjectHelper.equals(value, other.value);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Uses the same three fields as equals. With attribute hash 10, operator 2 and value hash
        // 5 this gives 10 * 31 + 2 + 5 = 317.
        return ObjectHelper.hashCode(attribute) * 31 + operator
                + ObjectHelper.hashCode(value);
    }
}
