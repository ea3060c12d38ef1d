package com.ixlaria.mcs.css.values;

/**
 * One value of a CSS declaration.
 */
public abstract class CssValue {

    /**
     * Returns the value: a String for identifiers, strings, URLs and colour
     * names, a Double for numbers, lengths, percentages, angles and times.
     *
     * @return The value
     */
    public abstract Object get();

    // Javadoc inherited.
    public String toString() {
        // String.valueOf prints null for a null value rather than throwing.
        return String.valueOf(get());
    }
}
