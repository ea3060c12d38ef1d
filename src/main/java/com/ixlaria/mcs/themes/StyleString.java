package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * A string style value
 */
public class StyleString extends StyleValue {

    /**
     * The string
     */
    private String string;

    /**
     * Creates a new StyleString
     */
    public StyleString() {
    }

    /**
     * Creates a StyleString with the given string
     *
     * @param string The string
     */
    public StyleString(String string) {
        // Goes through the setter rather than the field, so ensureModifiable runs.
        setString(string);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 12;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the string
     *
     * @param string The string
     */
    public void setString(String string) {
        ensureModifiable();
        this.string = string;
    }

    /**
     * Returns the string
     *
     * @return The string
     */
    public String getString() {
        return string;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // The && stops before the cast unless super.equals returned true, which the cast relies on
        // to exclude other classes.
        return super.equals(o)
                && ObjectHelper.equals(string, ((StyleString) o).string);
    }

    // Javadoc inherited.
    public int hashCode() {
        // For example, a super hash of h and a string hash of s give 37h + s.
        return 37 * super.hashCode() + ObjectHelper.hashCode(string);
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", string: ").append(string);
    }
}
