package com.ixlaria.mcs.accessors.xml.jdom.themes;

/**
 * Marks the accessors that read and write the style property elements of
 * a theme document, one element named after each property.
 */
public interface XMLPropertyConstants {
}
