package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.mappers.LengthUnitEnumeration;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Defines the style length values
 */
public class StyleLength
        extends StyleValue
        implements
        LengthUnitEnumeration {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleLength.styleLengthClass == null ?
            (styleLengthClass =
                    classForName("com.ixlaria.mcs.themes.StyleLength")) :
            StyleLength.styleLengthClass);

    /**
     * The unit used by the length
     */
    private int unit;

    /**
     * The number represented in the length
     */
    private double number;

    /**
     * Creates a new StyleLength
     */
    public StyleLength() {
    }

    /**
     * Creates a new StyleLength with the given value and unit
     *
     * @param number The number to be represented
     * @param unit   The unit that the number is in
     */
    public StyleLength(double number, int unit) {
        // The number is stored before the unit is checked, so an out-of-range unit throws after
        // the number was set; the constructor still fails as a whole.
        setNumber(number);
        setUnit(unit);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 7;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the unit of this StyleLength
     *
     * @param unit The unit
     * @throws IllegalArgumentException If unit is outside the range 0 to 7
     */
    public void setUnit(int unit) {
        ensureModifiable();
        // Accepts units 0 to 7 inclusive; with the no-arg constructor the unit stays at its field
        // default of 0.
        if ((unit < 0) || (unit > 7)) {
            throw new IllegalArgumentException("Unit must be within the " +
                    "range 0 and 7");
        } else {
            this.unit = unit;
        }
    }

    /**
     * Returns the unit of this StyleLength
     *
     * @return The unit
     */
    public int getUnit() {
        return unit;
    }

    /**
     * Sets the numeric value of this StyleLength
     *
     * @param number The numeric value
     */
    public void setNumber(double number) {
        ensureModifiable();
        this.number = number;
    }

    /**
     * Returns the numeric value of this StyleLength
     *
     * @return The numeric value
     */
    public double getNumber() {
        return number;
    }

    /**
     * Round the length number to an int value. Only valid when the unit is
     * pixels.
     *
     * @return int
     */
    public int pixels() {
        // Only unit 6 may be read as whole pixels; any other unit throws instead of converting.
        if (getUnit() != PIXELS) {
            throw new IllegalStateException(
                    "Pixels value should only be used for PIXELS unit type");
        }
        // Math.round rounds halves up, e.g. 2.5 gives 3 and -2.5 gives -2; the long result is then
        // narrowed to int.
        return (int) Math.round(getNumber());
    }

    // Javadoc inherited from super class.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having returned false for any object not of this class.
        StyleLength spe = (StyleLength) o;
        // Both number and unit must match, so 10 in unit 6 differs from 10 in any other unit.
        return ((getNumber() == spe.getNumber()) &&
                (getUnit() == spe.getUnit()));
    }

    // Javadoc inherited from super class.
    public int hashCode() {
        int result = super.hashCode();
        long number = Double.doubleToLongBits(getNumber());
        // Folds the 64 bits of the double into 32, e.g. 1.0 has bits 0x3FF0000000000000 and folds
        // to 0x3FF00000.
        result = 37 * result + (int) (number ^ (number >>> 32));
        result = 37 * result + getUnit();
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", number: ").append(number)
                .append(", unit: ").append(unit);
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleLengthClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
