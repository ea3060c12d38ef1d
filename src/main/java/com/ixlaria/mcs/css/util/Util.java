package com.ixlaria.mcs.css.util;

/**
 * Helpers for writing CSS values.
 */
public class Util {

    /**
     * Writes a number as CSS does: 2 for 2.0, 2.5 for 2.5.
     *
     * @param value The number
     * @return The text
     */
    public static String displayDouble(double value) {
        // -0.0 gives 0, since it equals 0 as a long. NaN, the infinities and numbers outside the
        // long range fall through to Double.toString, so 1e20 gives 1.0E20.
        return value == (long) value ? Long.toString((long) value)
                : Double.toString(value);
    }
}
