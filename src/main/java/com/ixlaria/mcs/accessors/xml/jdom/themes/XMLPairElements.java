package com.ixlaria.mcs.accessors.xml.jdom.themes;

/**
 * Defines symbols for selecting the first or the second element of a pair.
 */
public class XMLPairElements {

    private static String mark =
        "(c) Sample Corp 2003. All Rights Reserved.";

    public static final XMLPairElements FIRST = new XMLPairElements("first");

    public static final XMLPairElements SECOND = new XMLPairElements("second");

    private final String myName;

    /**
     * The constructor is private, so FIRST and SECOND are the only instances and can be compared
     * with ==.
     */
    private XMLPairElements(String name) {
        this.myName = name;
    }

    public String toString() {
        return myName;
    }

}
