package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Defines the style value for keywords
 */
public class StyleKeyword extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleKeyword.styleKeywordClass == null ?
            (styleKeywordClass =
                    classForName("com.ixlaria.mcs.themes.StyleKeyword")) :
            StyleKeyword.styleKeywordClass);

    /**
     * The enumeration value that represents the keyword
     */
    private int enumerationValue;

    /**
     * Creates a new StyleKeyword
     */
    public StyleKeyword() {
    }

    /**
     * Creates a StyleKeyword with the given enumeration value as the keyword
     * representation
     *
     * @param enumerationValue The enumeration value
     */
    public StyleKeyword(int enumerationValue) {
        // Uses the setter so a negative value is rejected at construction as well.
        setEnumerationValue(enumerationValue);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 6;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Kept in this class so overload resolution picks the visitor method taking a
        // StyleKeyword.
        visitor.visit(this, argument);
    }

    /**
     * Sets the enumeration value of this StyleKeyword
     *
     * @param enumerationValue The value to set. Must be non-negative
     * @throws IllegalArgumentException If enumerationValue is negative
     */
    public void setEnumerationValue(int enumerationValue) {
        // Called before validation, so the range check runs only once ensureModifiable has
        // returned normally.
        ensureModifiable();
        // Zero is accepted and only negatives are rejected, which keeps the stored value
        // non-negative since no other code writes the field.
        if (enumerationValue < 0) {
            throw new IllegalArgumentException(
                    "Enumeration value must be greater than 0");
        }
        this.enumerationValue = enumerationValue;
    }

    /**
     * Returns the enumeration value for this StyleKeyword
     *
     * @return The value, never negative
     */
    public int getEnumerationValue() {
        return enumerationValue;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having returned false for any object not of this class.
        StyleKeyword spe = (StyleKeyword) o;
        return ((getEnumerationValue() == spe.getEnumerationValue()));
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        // Adds the keyword to the inherited hash, e.g. a super hash of 1 and value 3 give 37 * 1 +
        // 3 = 40.
        result = 37 * result + getEnumerationValue();
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", enumerationValue: ").append(enumerationValue);
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleKeywordClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
