package com.ixlaria.mcs.themes;

/**
 * The element part of a simple selector sequence: a type or the universal
 * selector.
 */
public abstract class ElementSelector extends Selector {
}
