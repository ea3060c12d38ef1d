package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.util.Util;

/**
 * A number without a unit.
 */
public class CssNumber extends CssValue {

    /**
     * The number.
     */
    private final double value;

    /**
     * Creates a number.
     *
     * @param value The number
     */
    public CssNumber(double value) {
        this.value = value;
    }

    // Javadoc inherited.
    public Object get() {
        return Double.valueOf(value);
    }

    /**
     * Returns the number.
     *
     * @return The number
     */
    public double getValue() {
        return value;
    }

    // Javadoc inherited.
    public String toString() {
        // This replaces CssValue.toString, which would print the Double from get, such as 2.0;
        // here the result is 2.
        return Util.displayDouble(value);
    }
}
