package com.ixlaria.mcs.css.properties;

/**
 * Parses a margin or a position edge: as a size, but it may be negative.
 */
public abstract class GenericMarginParser extends GenericSizeParser {

    // Javadoc inherited.
    protected boolean isNegativeAllowed() {
        // Margins and position edges may go below zero, so GenericSizeParser skips its negative
        // check for them.
        return true;
    }
}
