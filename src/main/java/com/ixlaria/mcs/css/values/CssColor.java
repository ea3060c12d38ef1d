package com.ixlaria.mcs.css.values;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;

/**
 * A colour: named (type 0) or given by its red, green and blue (type 1).
 */
public class CssColor extends CssValue {

    /**
     * The colour name, for a named colour.
     */
    private String colorString;

    /**
     * The red, green and blue, for a type 1 colour.
     */
    private RGB rgb;

    /**
     * Creates a colour to be named with {@link #set}.
     */
    public CssColor() {
    }

    /**
     * Creates a colour from its red, green and blue.
     *
     * @param rgb The red, green and blue
     */
    public CssColor(RGB rgb) {
        this.rgb = rgb;
    }

    /**
     * Makes this the named colour, its name in lower case.
     *
     * @param ident The colour name
     * @param pc The context, whose colour names are known
     * @throws InvalidParamException If the name is not a known colour
     */
    public void set(String ident, ParserContext pc)
            throws InvalidParamException {
        // The name is lower-cased before the lookup, so Red and RED both pass and are stored as
        // red.
        String name = ident.toLowerCase();
        if (pc.getKeywordMapperFactory().getColorNameKeywordMapper()
                .getEnumerationValue(name) == -1) {
            // Thrown before any field changes, so a rejected name leaves the colour as it was.
            throw new InvalidParamException("value", ident, "color", pc);
        }
        colorString = name;
        // Clearing rgb makes getType report 0 even for a colour first built from an RGB.
        rgb = null;
    }

    /**
     * Returns the type: 0 for a named colour, 1 for red, green and blue.
     *
     * @return The type
     */
    public int getType() {
        // A colour made with the no-argument constructor and never set is also type 0, with a null
        // name.
        return rgb == null ? 0 : 1;
    }

    /**
     * Returns the colour name.
     *
     * @return The name, or null if the colour has none
     */
    public String getColorString() {
        return colorString;
    }

    /**
     * Returns the red, green and blue.
     *
     * @return The red, green and blue, or null for a named colour
     */
    public RGB getRGB() {
        return rgb;
    }

    // Javadoc inherited.
    public Object get() {
        // Null for a colour that was never named or given an RGB.
        return rgb == null ? colorString : rgb.toString();
    }
}
