package com.ixlaria.mcs.css.properties;

/**
 * Parses a padding: as a size; the padding properties have no keyword.
 */
public abstract class GenericPaddingParser extends GenericSizeParser {
}
