package com.ixlaria.mcs.objects;

/**
 * An attribute of a plugin: the plugin's name, the attribute and its value.
 */
public class PluginAttribute {

    /**
     * The name of the plugin.
     */
    private String name;

    /**
     * The name of the attribute.
     */
    private String attribute;

    /**
     * The value of the attribute.
     */
    private String value;

    /**
     * Returns the name of the plugin.
     */
    public String getName() {
        // This class defines no equals or hashCode, so two attributes compare by reference; all
        // three fields start null.
        return name;
    }

    /**
     * Sets the name of the plugin.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the attribute.
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Sets the name of the attribute.
     */
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * Returns the value of the attribute.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the attribute.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
