package com.ixlaria.mcs.css.version;

import com.ixlaria.mcs.themes.StylePropertyDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * A version of CSS: its name and the properties it has.
 */
public class DefaultCSSVersion {

    /**
     * The name.
     */
    private final String name;

    /**
     * The properties, by their StylePropertyDetails.
     */
    private final Map properties = new HashMap();

    /**
     * Creates a version without properties.
     *
     * @param name The name, for example CSS1
     */
    public DefaultCSSVersion(String name) {
        this.name = name;
    }

    /**
     * Returns the name.
     *
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * Adds a property to the version.
     *
     * @param details The property
     * @return The property, to add its value types and keywords to
     */
    public DefaultCSSProperty addProperty(StylePropertyDetails details) {
        DefaultCSSProperty property = new DefaultCSSProperty();
        // Replaces any property already held for the same details, so a second call starts again
        // with no types or keywords.
        properties.put(details, property);
        return property;
    }

    /**
     * Returns a property of the version.
     *
     * @param details The property
     * @return The property, or null if the version lacks it
     */
    public DefaultCSSProperty getProperty(StylePropertyDetails details) {
        // Looked up by the equals and hashCode of the details; null means the version does not
        // have the property.
        return (DefaultCSSProperty) properties.get(details);
    }
}
