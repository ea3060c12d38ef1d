package com.ixlaria.mcs.css.version;

import com.ixlaria.mcs.themes.StyleValueType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A property of a version of CSS: the value types and keywords it takes.
 */
public class DefaultCSSProperty {

    /**
     * The value types.
     */
    private final Set valueTypes = new HashSet();

    /**
     * The enumeration values of the keywords, as Integers.
     */
    private final Set keywords = new HashSet();

    /**
     * Adds value types the property takes.
     *
     * @param types The value types
     */
    public void addValueTypes(StyleValueType[] types) {
        // This is a set, so adding a type twice has no effect; lookups use the type's own equals
        // and hashCode.
        valueTypes.addAll(Arrays.asList(types));
    }

    /**
     * Adds keywords the property takes.
     *
     * @param keywords The enumeration values of the keywords
     */
    public void addKeywords(int[] keywords) {
        for (int i = 0; i < keywords.length; i++) {
            // Keywords are boxed so the set can hold them. supportsKeyword boxes the same way, so
            // equal ints match.
            this.keywords.add(Integer.valueOf(keywords[i]));
        }
    }

    /**
     * Answers whether the property takes a value type.
     *
     * @param type The value type
     * @return True if it does
     */
    public boolean supportsValueType(StyleValueType type) {
        // False for any type never added, including every type for a newly created property.
        return valueTypes.contains(type);
    }

    /**
     * Answers whether the property takes a keyword.
     *
     * @param keyword The enumeration value of the keyword
     * @return True if it does
     */
    public boolean supportsKeyword(int keyword) {
        return keywords.contains(Integer.valueOf(keyword));
    }
}
