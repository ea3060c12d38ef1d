package com.ixlaria.mcs.themes;

import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of value a style property accepts: a type-safe enumeration whose
 * instances may be compared with ==.
 */
public final class StyleValueType {

    /**
     * The types by name; declared above the constants, which register in it.
     */
    private static final Map types = new HashMap();

    /**
     * Static fields initialise in textual order; if these constants came above the map, the
     * constructor's put would meet a null map and class initialisation would fail.
     */
    public static final StyleValueType ANGLE = new StyleValueType("angle");
    public static final StyleValueType COLOR = new StyleValueType("color");
    public static final StyleValueType COMPONENT_URI
            = new StyleValueType("componentURI");
    public static final StyleValueType INHERIT = new StyleValueType("inherit");
    public static final StyleValueType INTEGER = new StyleValueType("integer");
    public static final StyleValueType KEYWORD = new StyleValueType("keyword");
    public static final StyleValueType LENGTH = new StyleValueType("length");
    public static final StyleValueType NUMBER = new StyleValueType("number");
    public static final StyleValueType PERCENTAGE
            = new StyleValueType("percentage");
    public static final StyleValueType STRING = new StyleValueType("string");
    public static final StyleValueType TIME = new StyleValueType("time");
    public static final StyleValueType URI = new StyleValueType("URI");

    /**
     * The name of the type.
     */
    private final String name;

    /**
     * Creates a type and registers it by name.
     *
     * @param name The name
     */
    private StyleValueType(String name) {
        this.name = name;
        // A second type of the same name would replace the first in the map, so get would return
        // only the later one.
        types.put(name, this);
    }

    /**
     * Returns the type with the given name.
     *
     * @param name The name, for example "keyword" or "URI"
     * @return The type, or null if there is none of that name
     */
    public static StyleValueType get(String name) {
        // Names match case-sensitively: "URI" finds URI, while "uri" gives null.
        return (StyleValueType) types.get(name);
    }

    // Javadoc inherited.
    public String toString() {
        return name;
    }
}
