package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.util.Util;

/**
 * A angle: a number with its unit.
 */
public class CssAngle extends CssValue {

    /**
     * The number.
     */
    private final double value;

    /**
     * The unit: deg, grad or rad.
     */
    private final String unit;

    /**
     * Creates a angle.
     *
     * @param value The number
     * @param unit The unit
     */
    public CssAngle(double value, String unit) {
        // Neither the number nor the unit is checked; toString joins them as given, so 90 and deg
        // give 90deg.
        this.value = value;
        this.unit = unit;
    }

    // Javadoc inherited.
    public Object get() {
        // Only the number is returned, so 90deg and 90rad give the same value here; the unit must
        // be read with getUnit.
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
        return Util.displayDouble(value) + unit;
    }
}
