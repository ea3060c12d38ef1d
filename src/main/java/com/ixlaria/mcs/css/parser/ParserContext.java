package com.ixlaria.mcs.css.parser;

import com.ixlaria.mcs.css.mappers.CSSKeywordMapperFactory;
import com.ixlaria.mcs.themes.MutableStyleProperties;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * What the property parsers work in: the frame, the style properties they
 * set, the list of the values they give and the keyword mappers.
 */
public class ParserContext {

    /**
     * The frame.
     */
    private final Frame frame;

    /**
     * The style properties the parsers set.
     */
    private final StyleProperties styleProperties =
            new MutableStyleProperties();

    /**
     * The values the parsers gave.
     */
    private final List styleValueList = new ArrayList();

    /**
     * Creates a context with empty style properties.
     *
     * @param frame The frame for errors and warnings
     */
    public ParserContext(Frame frame) {
        // The style properties and the value list start empty for each new context. Only the frame
        // is passed in from outside.
        this.frame = frame;
    }

    /**
     * Returns the frame.
     *
     * @return The frame
     */
    public Frame getFrame() {
        return frame;
    }

    /**
     * Returns the style properties the parsers set.
     *
     * @return The style properties
     */
    public StyleProperties getStyleProperties() {
        // This returns the live object the parsers write into. Setting a property on it changes
        // what this context holds.
        return styleProperties;
    }

    /**
     * Returns the values the parsers gave, in order.
     *
     * @return The StyleValues
     */
    public List getStyleValueList() {
        // This returns the live list, in the order values were added. Callers may append to it
        // directly.
        return styleValueList;
    }

    /**
     * Returns the factory of the keyword mappers.
     *
     * @return The factory
     */
    public KeywordMapperFactory getKeywordMapperFactory() {
        // The same CSS factory singleton is returned for every context. No context has a factory
        // of its own.
        return CSSKeywordMapperFactory.getSingleton();
    }

    /**
     * Returns the keyword mapper of a property.
     *
     * @param details The property
     * @return The mapper, which knows no keyword if the property has none
     */
    public KeywordMapper getKeywordMapper(StylePropertyDetails details) {
        // The mapper is looked up on each call and nothing is cached here. For a property with no
        // keywords, the mapper knows none.
        return getKeywordMapperFactory().getKeywordMapper(details);
    }
}
