package com.ixlaria.mcs.accessors.xml.jdom.themes;

/**
 * Defines the attributes that tell the kind of value of an item of a list.
 */
public class XMLItemAttributes {

    /**
     * The attribute of an item that is a string.
     */
    public static final XMLItemAttributes STRING =
            new XMLItemAttributes("string");

    /**
     * The attribute of an item that is a keyword.
     */
    public static final XMLItemAttributes KEYWORD =
            new XMLItemAttributes("keyword");

    /**
     * This name is fixed at construction and returned by toString.
     */
    private final String myName;

    /**
     * The private constructor limits instances to STRING and KEYWORD, so they can be compared by
     * identity.
     */
    private XMLItemAttributes(String name) {
        this.myName = name;
    }

    /**
     * Returns the name of the attribute.
     */
    public String toString() {
        return myName;
    }
}
