package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.util.Util;

/**
 * A percentage; 50% has the value 50.
 */
public class CssPercentage extends CssValue {

    /**
     * The percentage.
     */
    private final double value;

    /**
     * Creates a percentage.
     *
     * @param value The percentage, 50 for 50%
     */
    public CssPercentage(double value) {
        this.value = value;
    }

    // Javadoc inherited.
    public Object get() {
        return Double.valueOf(value);
    }

    // Javadoc inherited.
    public String toString() {
        // The value is not divided by 100: 50 gives 50% and 12.5 gives 12.5%.
        return Util.displayDouble(value) + "%";
    }
}
