package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Indicates that the property is to be inherited.
 */
public class StyleInherit extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleInherit.styleInheritClass == null ?
            (styleInheritClass =
                    classForName("com.ixlaria.mcs.themes.StyleInherit")) :
            StyleInherit.styleInheritClass);

    /**
     * The type of inherit.
     */
    private int inherit;

    // javadoc unnecessary
    public int getValueType() {
        return 4;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        // Declared in each subclass so that the static type of this selects the visitor overload
        // for StyleInherit.
        visitor.visit(this, argument);
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleInheritClass;
    /**
     * Wraps the checked ClassNotFoundException in an Error so it can be called from the static
     * logger initializer, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
