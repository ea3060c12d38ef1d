package com.ixlaria.mcs.css.version;

/**
 * Creates the description of a version of CSS.
 */
public interface DefaultCSSVersionFactory {

    /**
     * Returns the version.
     *
     * @return The version with its properties
     */
    public DefaultCSSVersion createCSSVersion();
}
