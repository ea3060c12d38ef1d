package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.ObjectHelper;

/**
 * A URI style value
 */
public class StyleURI extends StyleValue {

    /**
     * The URI
     */
    private String uri;

    // javadoc unnecessary
    public int getValueType() {
        return 13;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the URI
     *
     * @param uri The URI
     */
    public void setURI(String uri) {
        // Throws IllegalStateException on a value made by StyleValueFactory, which freezes what it
        // returns.
        ensureModifiable();
        this.uri = uri;
    }

    /**
     * Returns the URI
     *
     * @return The URI
     */
    public String getURI() {
        return uri;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // super.equals is true only when o is of exactly this class, so the cast cannot fail; two
        // null URIs are equal.
        return super.equals(o) && ObjectHelper.equals(uri, ((StyleURI) o).uri);
    }

    // Javadoc inherited.
    public int hashCode() {
        return 37 * super.hashCode() + ObjectHelper.hashCode(uri);
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", uri: ").append(uri);
    }
}
