package com.ixlaria.mcs.css.values;

/**
 * A value that could not be read.
 */
public class CssInvalid extends CssValue {

    /**
     * The text of the value.
     */
    private final String text;

    /**
     * Creates an invalid value.
     *
     * @param text The text of the value
     */
    public CssInvalid(String text) {
        // The unreadable text is kept so that it can be reported or written back unchanged.
        this.text = text;
    }

    // Javadoc inherited.
    public Object get() {
        return text;
    }
}
