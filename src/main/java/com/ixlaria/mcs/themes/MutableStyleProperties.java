package com.ixlaria.mcs.themes;

/**
 * Style properties whose values may be set and removed.
 */
public class MutableStyleProperties extends AbstractStyleProperties {
}
