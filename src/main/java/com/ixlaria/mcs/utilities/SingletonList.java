package com.ixlaria.mcs.utilities;

import java.util.AbstractList;

/**
 * An unmodifiable list of one element.
 */
public class SingletonList extends AbstractList {

    /**
     * The element.
     */
    private final Object element;

    /**
     * Creates the list.
     * @param element The element.
     */
    public SingletonList(Object element) {
        this.element = element;
    }

    // Javadoc inherited.
    public Object get(int index) {
        // Only index 0 exists; add and set come from AbstractList and throw, which keeps the list
        // unmodifiable.
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return element;
    }

    // Javadoc inherited.
    public int size() {
        return 1;
    }
}
