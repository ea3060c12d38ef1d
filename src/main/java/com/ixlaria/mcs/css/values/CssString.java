package com.ixlaria.mcs.css.values;

/**
 * A string, kept as written, with its quotes.
 */
public class CssString extends CssValue {

    /**
     * The string with its quotes.
     */
    private final String string;

    /**
     * Creates a string.
     *
     * @param string The string as written, with its quotes
     */
    public CssString(String string) {
        this.string = string;
    }

    // Javadoc inherited.
    public Object get() {
        // The quotes are included, so callers must strip them to get the content.
        return string;
    }
}
