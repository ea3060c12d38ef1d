package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.util.Util;

/**
 * A time: a number with its unit.
 */
public class CssTime extends CssValue {

    /**
     * The number.
     */
    private final double value;

    /**
     * The unit: ms or s.
     */
    private final String unit;

    /**
     * Creates a time.
     *
     * @param value The number
     * @param unit The unit
     */
    public CssTime(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    // Javadoc inherited.
    public Object get() {
        // Only the number is returned, so 1s and 1ms give the same value here.
        return Double.valueOf(value);
    }

    /**
     * Returns the unit.
     *
     * @return The unit
     */
    public String getUnit() {
        return unit;
    }

    // Javadoc inherited.
    public String toString() {
        // For example, 250 and ms give 250ms, and 1.5 and s give 1.5s; the unit is not checked.
        return Util.displayDouble(value) + unit;
    }
}
