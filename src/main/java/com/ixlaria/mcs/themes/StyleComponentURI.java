package com.ixlaria.mcs.themes;

/**
 * A style value that names a component by its URI. It never equals a
 * StyleURI with the same URI.
 */
public class StyleComponentURI extends StyleURI {

    // javadoc unnecessary
    public int getValueType() {
        // Overrides the inherited type code with 3.
        return 3;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Redeclared so that overload resolution sees StyleComponentURI as the argument type.
        visitor.visit(this, argument);
    }
}
