package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.ObjectHelper;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Defines a pair of style values
 */
public class StylePair extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StylePair.stylePairClass == null ?
            (stylePairClass =
                    classForName("com.ixlaria.mcs.themes.StylePair")) :
            StylePair.stylePairClass);

    /**
     * The first value in the pair
     */
    private StyleValue first;

    /**
     * The second value in the pair
     */
    private StyleValue second;

    /**
     * Creates a new StylePair
     */
    public StylePair() {
    }

    /**
     * Creates a StylePair with the given values
     *
     * @param first  The first value
     * @param second The second value
     */
    public StylePair(StyleValue first, StyleValue second) {
        // Neither setter rejects null, so a pair may hold one or two null members.
        setFirst(first);
        setSecond(second);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 10;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Kept in this class so overload resolution picks the visitor method taking a StylePair.
        visitor.visit(this, argument);
    }

    /**
     * Sets the first value in the pair
     *
     * @param first The value
     */
    public void setFirst(StyleValue first) {
        ensureModifiable();
        this.first = first;
    }

    /**
     * Returns the first value from this StylePair
     *
     * @return The value
     */
    public StyleValue getFirst() {
        return first;
    }

    /**
     * Sets the second value in the pair
     *
     * @param second The value
     */
    public void setSecond(StyleValue second) {
        ensureModifiable();
        this.second = second;
    }

    /**
     * Returns the second value from this StylePair
     *
     * @return The value
     */
    public StyleValue getSecond() {
        return second;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Requires exactly the same class, so an instance of a subclass never equals a StylePair.
        if (null != o && o.getClass().equals(getClass()) && super.equals(o)) {
            StylePair theOther = (StylePair) o;

            return ObjectHelper.equals(getFirst(),
                    theOther.getFirst()) &&
                    ObjectHelper.equals(getSecond(),
                            theOther.getSecond());
        } else {
            return false;
        }
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        // A null member is skipped rather than adding 0, so (x, null) and (null, x) both hash to
        // 37 * super hash + x.hashCode().
        if (null != first) { result = 37 * result + first.hashCode(); }
        if (null != second) { result = 37 * result + second.hashCode(); }
        return result;
    }

    // Javadoc inherited.
    public Object clone() {
        StylePair copy = (StylePair) super.clone();

        // Each non-null member is cloned so changing the copy's members leaves this pair's members
        // alone; null members stay null.
        if (null != this.first) { copy.first = (StyleValue) this.first.clone(); }
        if (null != this.second) {
            copy.second = (StyleValue) this.second.clone();
        }

        return copy;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        // Null members print as "null" because appendString cannot be called on them.
        if (first == null) {
            buffer.append(", first: null");
        } else {
            buffer.append(", first: ");
            first.appendString(buffer);
        }
        if (second == null) {
            buffer.append(", second: null");
        } else {
            buffer.append(", second: ");
            second.appendString(buffer);
        }
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class stylePairClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
