package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.util.Util;

/**
 * A length: a number with its unit.
 */
public class CssLength extends CssValue {

    /**
     * The number.
     */
    private final double value;

    /**
     * The unit: px, em, ex, in, cm, mm, pt or pc.
     */
    private final String unit;

    /**
     * Creates a length.
     *
     * @param value The number
     * @param unit The unit
     */
    public CssLength(double value, String unit) {
        // The unit is stored as given and is not checked against the list above.
        this.value = value;
        this.unit = unit;
    }

    // Javadoc inherited.
    public Object get() {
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
        // For example, 1.0 and px give 1px, and 0.5 and em give 0.5em.
        return Util.displayDouble(value) + unit;
    }
}
