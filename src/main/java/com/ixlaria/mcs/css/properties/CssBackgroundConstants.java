package com.ixlaria.mcs.css.properties;

/**
 * Marks the parsers of the background properties.
 */
public interface CssBackgroundConstants {
}
