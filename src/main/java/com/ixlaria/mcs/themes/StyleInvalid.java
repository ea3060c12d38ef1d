package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.ObjectHelper;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * A representation of an invalid style property.
 *
 */
public class StyleInvalid extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleInvalid.styleInvalidClass == null ?
            (styleInvalidClass =
                    classForName("com.ixlaria.mcs.themes.StyleInvalid")) :
            StyleInvalid.styleInvalidClass);

    /**
     * The invalid value.
     *
     */
    private Object value;

    /**
     * The name of the property.
     *
     */
    private String property;

    // javadoc unnecessary
    public int getValueType() {
        return -999;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Kept in this class so overload resolution picks the visitor method taking a
        // StyleInvalid.
        visitor.visit(this, argument);
    }

    /**
     * Sets the value of this StyleInvalid to be the specified value.
     *
     * @param value The value.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Set the property name.
     *
     * @param property The property name.
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * Get the property this value relates.
     *
     * @return property.
     */
    public String getProperty() {
        return property;
    }

    /**
     * Returns the value of this StyleInvalid.
     *
     * @return The value.
     */
    public Object getValue() {
        return value;
    }

    // Javadoc inherited.
    public String toString() {
        // String concatenation prints null fields as "null", e.g. property "color" and value 5
        // give "Invalid color : 5".
        return "Invalid " + property + " : " + value;
    }

    // Javadoc inherited from super-class
    public boolean equals(Object object) {
        // Requires exactly the same class, so an instance of a subclass is never equal to one of
        // this class.
        if (null != object && object.getClass().equals(getClass()) && super.
                equals(object)) {
            StyleInvalid theOther = (StyleInvalid) object;

            // Both property and value may be null here; the hash below maps a null field to 0 to
            // match.
            return ObjectHelper.equals(property, theOther.property) &&
                ObjectHelper.equals(value, theOther.value);
        } else {
            return false;
        }
    }

    // Javadoc inherited from super-class
    public int hashCode() {
        int result = super.hashCode();
        // Null fields contribute 0, e.g. with both fields null the result is 37 * 37 *
        // super.hashCode().
        result = 37 * result + (property == null ? 0 : property.hashCode());
        result = 37 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleInvalidClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
