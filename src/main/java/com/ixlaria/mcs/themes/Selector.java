package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.UndeclaredThrowableException;

/**
 * A CSS selector, or a part of one. Selectors compare by value.
 */
public abstract class Selector implements Cloneable {

    /**
     * Calls the visitor's visit method for the class of this selector.
     *
     * @param visitor The visitor
     * @param object  Passed on to the visitor
     * @return what the visitor returns: true to stop
     */
    public abstract boolean accept(SelectorVisitor visitor, Object object);

    // Javadoc inherited.
    public Object clone() {
        // Shallow copy through Object.clone, keeping the runtime class. SimpleSelectorSequence
        // overrides this to clone its child selectors too.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached, as Selector implements Cloneable. It is wrapped so that clone declares
            // no checked exception.
            throw new UndeclaredThrowableException(e);
        }
    }
}
