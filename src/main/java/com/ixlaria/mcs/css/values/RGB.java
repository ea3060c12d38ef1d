package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.util.Util;

/**
 * The red, green and blue of a colour: either hex digits (#f00 or #ff0000)
 * or three percentages (rgb(100%, 0%, 0%)).
 */
public class RGB {

    /**
     * The 3 or 6 hex digits without the #, or null for percentages.
     */
    private final String hashColor;

    /**
     * The percentages, or null for hex digits.
     */
    private final Double red;
    private final Double green;
    private final Double blue;

    /**
     * Creates a colour from hex digits.
     *
     * @param hashColor The 3 or 6 hex digits, without the #
     */
    public RGB(String hashColor) {
        this.hashColor = hashColor;
        // All three percentages are null in this mode. toString relies on hashColor being non-null
        // so that it never unboxes them.
        red = green = blue = null;
    }

    /**
     * Creates a colour from percentages.
     *
     * @param red The red percentage
     * @param green The green percentage
     * @param blue The blue percentage
     */
    public RGB(double red, double green, double blue) {
        hashColor = null;
        // The values are boxed so that null can mark the hex mode; the percentages are not
        // range-checked.
        this.red = Double.valueOf(red);
        this.green = Double.valueOf(green);
        this.blue = Double.valueOf(blue);
    }

    /**
     * Returns the hex digits.
     *
     * @return The digits without the #, or null for percentages
     */
    public String getHashColor() {
        return hashColor;
    }

    /**
     * Returns the red percentage.
     *
     * @return The Double percentage, or null for hex digits
     */
    public Object getRed() {
        return red;
    }

    /**
     * Returns the green percentage.
     *
     * @return The Double percentage, or null for hex digits
     */
    public Object getGreen() {
        return green;
    }

    /**
     * Returns the blue percentage.
     *
     * @return The Double percentage, or null for hex digits
     */
    public Object getBlue() {
        return blue;
    }

    // Javadoc inherited.
    public String toString() {
        // Hex mode gives #f00. Percentage mode gives, for example, rgb(100%, 0%, 50.5%), using the
        // same number format as the other values.
        return hashColor != null ? "#" + hashColor : "rgb("
                + Util.displayDouble(red.doubleValue()) + "%, "
                + Util.displayDouble(green.doubleValue()) + "%, "
                + Util.displayDouble(blue.doubleValue()) + "%)";
    }
}
