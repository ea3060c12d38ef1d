package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.UndeclaredThrowableException;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.List;

/**
 * Defines a list of StyleValue instances
 */
public class StyleList extends StyleValue {

    /**
     * Copyright mark.
     */
    private static String mark
        = "(c) Acme Software Inc 2002. All Rights Reserved.";

    /**
     * Classes logger.
     */
    private final static LogDispatcher logger
            = LocalizationFactory.createLogger(StyleList.styleListClass == null ?
            (styleListClass =
                    classForName("com.ixlaria.mcs.themes.StyleList")) :
            StyleList.styleListClass);

    /**
     * The list of StyleValue instances
     */
    private List list;

    /**
     * Creates a new StyleList
     */
    public StyleList() {
    }

    /**
     * Creates a StyleList with the given List as the list of style values
     *
     * @param list The style value list
     */
    public StyleList(List list) {
        setList(list);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 8;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the list of style values
     *
     * @param list The list value
     * @throws IllegalArgumentException If list is null
     */
    public void setList(List list) {
        ensureModifiable();
        if (list == null) {
            throw new IllegalArgumentException("list must not be null");
        } else {
            // The list is stored as given, not copied, so later changes made by the caller show in
            // this value.
            this.list = list;
        }
    }

    /**
     * Returns the list of style values
     *
     * @return The list
     */
    public List getList() {
        return list;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        StyleList spe = (StyleList) o;
        // List equality is order sensitive, so the same elements in another order are not equal;
        // both lists must be non-null, which the no-arg constructor does not ensure.
        return (getList().equals(spe.getList()));
    }

    // Javadoc inherited.
    public int hashCode() {
        int result = super.hashCode();
        result = 37 * result + getList().hashCode();
        return result;
    }

    // Javadoc inherited.
    public Object clone() {
        try {
            // copy.list is replaced below so the copy never shares this list object.
            StyleList copy = (StyleList) super.clone();

            if (null != this.list) {
                // The new list has the same runtime class and is created through its no-arg
                // constructor; a list class without an accessible one ends in
                // UndeclaredThrowableException.
                copy.list = (List) this.list.getClass().newInstance();
                for (int i = 0; i < this.list.size(); i++) {
                    // Every element must be a StyleValue; each is cloned so the copy shares no
                    // element with this list.
                    StyleValue value = (StyleValue) this.list.get(i);
                    copy.list.add(value.clone());
                }

            }
            return copy;
        } catch (InstantiationException ie) {
            throw new UndeclaredThrowableException(ie);
        } catch (IllegalAccessException ie) {
            throw new UndeclaredThrowableException(ie);
        }
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        if (list == null) {
            buffer.append(", list: null");
        } else {
            int count = list.size();
            buffer.append(", list: {");
            for (int i = 0; i < count; i++) {
                StyleValue value = (StyleValue) list.get(i);
                // A separator goes only between elements, e.g. two elements give "{a, b}" and an
                // empty list gives "{}".
                if (i != 0) {
                    buffer.append(", ");
                }
                value.appendString(buffer);
            }
            buffer.append("}");
        }
    }

    /**
     * Cached class used to create the logger, loaded lazily by name.
     */
    static Class styleListClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
