package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * An integer style value
 */
public class StyleInteger extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleInteger.styleIntegerClass == null ?
            (styleIntegerClass =
                    classForName("com.ixlaria.mcs.themes.StyleInteger")) :
            StyleInteger.styleIntegerClass);

    /**
     * The integer value represented by the StyleInteger instance
     */
    private int integer;

    /**
     * Creates a new StyleInteger
     */
    public StyleInteger() {
    }

    /**
     * Creates a StyleInteger with the given integer
     *
     * @param integer The integer value
     */
    public StyleInteger(int integer) {
        // Goes through the setter so the ensureModifiable call also applies during construction.
        setInteger(integer);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 5;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Kept in this class so overload resolution picks the visitor method taking a
        // StyleInteger.
        visitor.visit(this, argument);
    }

    /**
     * Sets the integer value of this StyleInteger
     *
     * @param integer The value
     */
    public void setInteger(int integer) {
        // Runs before the write, so the field changes only once ensureModifiable has returned
        // normally.
        ensureModifiable();
        this.integer = integer;
    }

    /**
     * Returns the integer value represented by this StyleInteger
     *
     * @return The integer value
     */
    public int getInteger() {
        return integer;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having returned false for any object not of this class.
        StyleInteger spe = (StyleInteger) o;
        return ((getInteger() == spe.getInteger()));
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        // Combines the inherited hash with the value, e.g. a super hash of 7 and integer 5 give 37
        // * 7 + 5 = 264.
        result = 37 * result + getInteger();
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", integer: ").append(integer);
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleIntegerClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
