package com.ixlaria.mcs.css.properties;

/**
 * Marks the parsers of the font properties.
 */
public interface CssFontConstants {
}
