package com.ixlaria.mcs.css.values;

/**
 * An identifier, such as a keyword.
 */
public class CssIdent extends CssValue {

    /**
     * The identifier.
     */
    private final String ident;

    /**
     * Creates an identifier.
     *
     * @param ident The identifier
     */
    public CssIdent(String ident) {
        this.ident = ident;
    }

    // Javadoc inherited.
    public Object get() {
        return ident;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // An exact, case-sensitive match. Because the classes must be the same, a subclass
        // instance never equals a plain CssIdent.
        return o != null && o.getClass() == getClass()
                && ident.equals(((CssIdent) o).ident);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Agrees with equals, which compares only the identifier.
        return ident.hashCode();
    }
}
