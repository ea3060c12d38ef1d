package com.ixlaria.mcs.themes;

import java.util.List;

/**
 * Makes style values with a priority. The values it returns are frozen:
 * their setters throw.
 */
public class StyleValueFactory {

    /**
     * Returns an inherit value.
     *
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getInherit(int priority) {
        // Each call makes a new object and nothing is cached, so two calls never return the same
        // instance.
        return freeze(new StyleInherit(), priority);
    }

    /**
     * Returns a keyword value.
     *
     * @param enumerationValue The keyword's index
     * @param priority         The priority
     * @return The value
     */
    public static StyleValue getKeyword(int enumerationValue, int priority) {
        return freeze(new StyleKeyword(enumerationValue), priority);
    }

    /**
     * Returns a length value.
     *
     * @param number   The number
     * @param unit     The unit, see LengthUnitEnumeration
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getLength(double number, int unit, int priority) {
        return freeze(new StyleLength(number, unit), priority);
    }

    /**
     * Returns a percentage value.
     *
     * @param percentage The percentage
     * @param priority   The priority
     * @return The value
     */
    public static StyleValue getPercentage(double percentage, int priority) {
        return freeze(new StylePercentage(percentage), priority);
    }

    /**
     * Returns a pair of values.
     *
     * @param first    The first value
     * @param second   The second value; may be null
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getPair(StyleValue first, StyleValue second,
                                     int priority) {
        return freeze(new StylePair(first, second), priority);
    }

    /**
     * Returns a list of values.
     *
     * @param list     The list of StyleValues
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getList(List list, int priority) {
        return freeze(new StyleList(list), priority);
    }

    /**
     * Returns a named colour.
     *
     * @param name     The index of the colour name
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getColorByName(int name, int priority) {
        StyleColor color = new StyleColor();
        // Every setter on a new value must run before freeze; after it, they throw
        // IllegalStateException.
        color.setName(name);
        return freeze(color, priority);
    }

    /**
     * Returns an RGB colour.
     *
     * @param rgb      The RGB value, 0xRRGGBB
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getColorByRGB(int rgb, int priority) {
        return freeze(new StyleColor(rgb, 1), priority);
    }

    /**
     * Returns a colour given by separate red, green and blue values.
     *
     * @param red      The red value
     * @param green    The green value
     * @param blue     The blue value
     * @param priority The priority
     * @return The value
     */
    public static StyleValue getColorByPercentages(double red, double green,
                                                   double blue, int priority) {
        StyleColor color = new StyleColor();
        // The type and the three components are all set while the colour is still modifiable;
        // freezing comes last.
        color.setType(2);
        color.setRed(red);
        color.setGreen(green);
        color.setBlue(blue);
        return freeze(color, priority);
    }

    /**
     * Sets the priority of a new value and freezes it.
     */
    private static StyleValue freeze(StyleValue value, int priority) {
        // The priority must be set before freezing, since setPriority calls ensureModifiable and
        // would throw afterwards.
        value.setPriority(priority);
        // From here on every setter of the value throws, including setPriority.
        value.makeImmutable();
        return value;
    }
}
