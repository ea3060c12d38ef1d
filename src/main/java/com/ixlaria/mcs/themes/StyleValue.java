package com.ixlaria.mcs.themes;

import com.ixlaria.synergetics.UndeclaredThrowableException;

/**
 * The value of a style property, with its priority. A value made by
 * {@link StyleValueFactory} is frozen: its setters throw.
 */
public abstract class StyleValue implements Cloneable {

    /**
     * The priority: 0 is normal, 1 is important.
     */
    private int priority;

    /**
     * True once this value may no longer be changed.
     */
    private boolean immutable;

    /**
     * Returns the code of this kind of value, for example 7 for a length.
     *
     * @return The value type code
     */
    public abstract int getValueType();

    /**
     * Calls the visitor's visit method for the class of this value.
     *
     * @param visitor  The visitor
     * @param argument Passed on to the visitor
     */
    public abstract void visit(StyleValueVisitor visitor, Object argument);

    /**
     * Returns the priority of this value.
     *
     * @return 0 for normal, 1 for important
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Sets the priority of this value.
     *
     * @param priority 0 for normal, 1 for important
     */
    public void setPriority(int priority) {
        ensureModifiable();
        this.priority = priority;
    }

    /**
     * Freezes this value, so that any later change throws.
     */
    void makeImmutable() {
        // Package-private and one-way: only classes in this package can freeze a value, and
        // nothing here unfreezes it.
        immutable = true;
    }

    /**
     * Called by every setter before it changes this value.
     *
     * @throws IllegalStateException If this value is frozen
     */
    protected void ensureModifiable() {
        if (immutable) {
            throw new IllegalStateException("Style value is immutable");
        }
    }

    // Javadoc inherited.
    public Object clone() {
        try {
            // Object.clone copies every field, the immutable flag too, so a clone of a frozen
            // value is frozen as well.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Subclasses cast o to their own class once this returns true.
        return o != null && o.getClass() == getClass()
                && ((StyleValue) o).priority == priority;
    }

    // Javadoc inherited.
    public int hashCode() {
        // Built from the class and the priority, the same fields equals compares, so equal values
        // hash alike.
        return 37 * getClass().getName().hashCode() + priority;
    }

    /**
     * Appends the class name and the fields of this value to the buffer.
     *
     * @param buffer The buffer to append to
     */
    public void appendString(StringBuffer buffer) {
        String name = getClass().getName();
        // lastIndexOf gives -1 for a class in no package, so the whole name is kept; a StyleURI
        // prints as "StyleURI [priority: 0, uri: ...]".
        buffer.append(name.substring(name.lastIndexOf('.') + 1)).append(" [");
        appendParamString(buffer);
        buffer.append("]");
    }

    /**
     * Appends the fields of this value; subclasses append ", name: value".
     *
     * @param buffer The buffer to append to
     */
    protected void appendParamString(StringBuffer buffer) {
        buffer.append("priority: ").append(priority);
    }

    // Javadoc inherited.
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        appendString(buffer);
        return buffer.toString();
    }
}
