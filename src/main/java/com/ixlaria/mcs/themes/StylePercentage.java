package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Defines a percentage style value
 */
public class StylePercentage extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StylePercentage.stylePercentageClass == null ?
            (stylePercentageClass =
                    classForName("com.ixlaria.mcs.themes.StylePercentage")) :
            StylePercentage.stylePercentageClass);

    /**
     * The percentage value
     */
    private double percentage;

    /**
     * Creates a new StylePercentage
     */
    public StylePercentage() {
    }

    /**
     * Creates a new StylePercentage with the given percentage
     *
     * @param percentage The percentage
     */
    public StylePercentage(double percentage) {
        // Uses the setter so the ensureModifiable call also applies during construction.
        setPercentage(percentage);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 11;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Kept in this class so overload resolution picks the visitor method taking a
        // StylePercentage.
        visitor.visit(this, argument);
    }

    /**
     * Sets the percentage value for this StylePercentage
     *
     * @param percentage The percentage
     */
    public void setPercentage(double percentage) {
        ensureModifiable();
        // Any double is stored as given; no range such as 0 to 100 is enforced here.
        this.percentage = percentage;
    }

    /**
     * Returns the percentage value for this StylePercentage
     *
     * @return The percentage
     */
    public double getPercentage() {
        return percentage;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having returned false for any object not of this class.
        StylePercentage spe = (StylePercentage) o;
        return ((getPercentage() == spe.getPercentage()));
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        long number = Double.doubleToLongBits(getPercentage());
        // Folds the 64 bits of the double into 32, e.g. 50.0 has bits 0x4049000000000000 and folds
        // to 1078525952.
        result = 37 * result + (int) (number ^ (number >>> 32));
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        // StringBuffer appends a double as Double.toString does, so 50 prints as "50.0".
        buffer.append(", percentage: ").append(percentage);
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class stylePercentageClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
