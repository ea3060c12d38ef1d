package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Defines a number style value
 */
public class StyleNumber extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleNumber.styleNumberClass == null ?
            (styleNumberClass =
                    classForName("com.ixlaria.mcs.themes.StyleNumber")) :
            StyleNumber.styleNumberClass);

    /**
     * The number contained in this StyleNumber
     */
    private double number;

    /**
     * Creates a new StyleNumber
     */
    public StyleNumber() {
    }

    /**
     * Creates a StyleNumber with the given number
     *
     * @param number The number
     */
    public StyleNumber(double number) {
        // Uses the setter so the ensureModifiable call also applies during construction.
        setNumber(number);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 9;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Kept in this class so overload resolution picks the visitor method taking a StyleNumber.
        visitor.visit(this, argument);
    }

    /**
     * Sets the value of the number for this StyleNumber
     *
     * @param number The number
     */
    public void setNumber(double number) {
        ensureModifiable();
        this.number = number;
    }

    /**
     * Returns the number contained in this StyleNumber
     *
     * @return The number
     */
    public double getNumber() {
        return number;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having returned false for any object not of this class.
        StyleNumber spe = (StyleNumber) o;
        return ((getNumber() == spe.getNumber()));
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        long number = Double.doubleToLongBits(getNumber());
        // Folds the 64 bits of the double into 32, e.g. 1.0 folds to 1072693248, which is added to
        // 37 times the super hash.
        result = 37 * result + (int) (number ^ (number >>> 32));
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        // StringBuffer appends a double as Double.toString does, so 2 prints as "2.0".
        buffer.append(", number: ").append(number);
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleNumberClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
