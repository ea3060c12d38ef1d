package com.ixlaria.mcs.themes;

/**
 * A time style value: a number in a unit (an index of the time unit keywords).
 */
public class StyleTime extends StyleValue {

    /**
     * The number
     */
    private double number;

    /**
     * The unit
     */
    private int unit;

    /**
     * Creates a new StyleTime
     */
    public StyleTime() {
    }

    /**
     * Creates a StyleTime with the given number and unit
     *
     * @param number The number
     * @param unit   The unit
     */
    public StyleTime(double number, int unit) {
        // Goes through the setters rather than the fields, so ensureModifiable runs for each
        // value.
        setNumber(number);
        setUnit(unit);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 14;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the number
     *
     * @param number The number
     */
    public void setNumber(double number) {
        ensureModifiable();
        this.number = number;
    }

    /**
     * Returns the number
     *
     * @return The number
     */
    public double getNumber() {
        return number;
    }

    /**
     * Sets the unit
     *
     * @param unit The unit
     */
    public void setUnit(int unit) {
        ensureModifiable();
        this.unit = unit;
    }

    /**
     * Returns the unit
     *
     * @return The unit
     */
    public int getUnit() {
        return unit;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // This cast relies on super.equals having returned false for an object of another class.
        StyleTime spe = (StyleTime) o;
        // Numbers are compared without converting units, so the same time in two different units
        // is not equal.
        return number == spe.number && unit == spe.unit;
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        // Double.hashCode folds the high and low halves of the bit pattern together. 0.0 hashes to
        // 0, so the time 0 in unit 1 gives 37 * (37 * h) + 1 for super hash h.
        result = 37 * result + Double.valueOf(number).hashCode();
        result = 37 * result + unit;
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", number: ").append(number)
                .append(", unit: ").append(unit);
    }
}
