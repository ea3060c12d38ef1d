package com.ixlaria.mcs.css.parser;

import com.ixlaria.mcs.css.properties.PropertyParserFactory;

/**
 * The parser of a style sheet, which gives the shorthand property parsers
 * the factory of the parsers of their properties.
 */
public class MarinerStyleSheetParser {

    /**
     * The factory of the property parsers.
     */
    private final PropertyParserFactory factory;

    /**
     * Creates a style sheet parser.
     *
     * @param factory The factory of the property parsers
     */
    public MarinerStyleSheetParser(PropertyParserFactory factory) {
        // The factory is stored as given and never replaced. Every shorthand parser asking this
        // parser gets the same factory back.
        this.factory = factory;
    }

    /**
     * Returns the factory of the property parsers.
     *
     * @return The factory
     */
    public PropertyParserFactory getFactory() {
        return factory;
    }
}
