package com.ixlaria.mcs.themes;

/**
 * A colour style value, held in one of three forms chosen by its type: 0 a
 * named colour (an index of the colour name keywords), 1 an RGB value
 * (0xRRGGBB), 2 separate red, green and blue values.
 */
public class StyleColor extends StyleValue {

    /**
     * The form of the colour: 0 named, 1 RGB, 2 red, green and blue.
     */
    private int type;

    /**
     * The index of the colour name, for type 0.
     */
    private int name;

    /**
     * The RGB value, for type 1.
     */
    private int rgb;

    /**
     * The red, green and blue values, for type 2.
     */
    private double red;
    /**
     * Like red, used only when the type is 2.
     */
    private double green;
    private double blue;

    /**
     * Creates a new StyleColor
     */
    public StyleColor() {
    }

    /**
     * Creates a StyleColor from an RGB value.
     *
     * @param rgb  The RGB value, 0xRRGGBB
     * @param type The type, 1 for an RGB colour
     */
    public StyleColor(int rgb, int type) {
        // The RGB value is set before the type. The name and the red, green and blue values stay
        // 0.
        setRGB(rgb);
        setType(type);
    }

    // javadoc unnecessary
    public int getValueType() {
        // This code, 2, marks colour values. The other value classes here use 0, 1, 3, 12 and 14.
        return 2;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the type: 0 named, 1 RGB, 2 red, green and blue.
     *
     * @param type The type
     */
    public void setType(int type) {
        ensureModifiable();
        this.type = type;
    }

    /**
     * Returns the type: 0 named, 1 RGB, 2 red, green and blue.
     *
     * @return The type
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the index of the colour name.
     *
     * @param name The index
     */
    public void setName(int name) {
        ensureModifiable();
        this.name = name;
    }

    /**
     * Returns the index of the colour name.
     *
     * @return The index
     */
    public int getName() {
        return name;
    }

    /**
     * Sets the RGB value.
     *
     * @param rgb The value, 0xRRGGBB
     */
    public void setRGB(int rgb) {
        ensureModifiable();
        this.rgb = rgb;
    }

    /**
     * Returns the RGB value.
     *
     * @return The value, 0xRRGGBB
     */
    public int getRGB() {
        return rgb;
    }

    /**
     * Sets the red value.
     *
     * @param red The value
     */
    public void setRed(double red) {
        ensureModifiable();
        this.red = red;
    }

    /**
     * Returns the red value.
     *
     * @return The value
     */
    public double getRed() {
        return red;
    }

    /**
     * Sets the green value.
     *
     * @param green The value
     */
    public void setGreen(double green) {
        ensureModifiable();
        this.green = green;
    }

    /**
     * Returns the green value.
     *
     * @return The value
     */
    public double getGreen() {
        return green;
    }

    /**
     * Sets the blue value.
     *
     * @param blue The value
     */
    public void setBlue(double blue) {
        ensureModifiable();
        this.blue = blue;
    }

    /**
     * Returns the blue value.
     *
     * @return The value
     */
    public double getBlue() {
        return blue;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // This cast relies on super.equals having returned false for an object of another class.
        StyleColor spe = (StyleColor) o;
        // All six fields count, whatever the type, so a leftover value in a field the type does
        // not use makes two colours differ.
        return type == spe.type && name == spe.name && rgb == spe.rgb
                && red == spe.red && green == spe.green && blue == spe.blue;
    }

    // Javadoc inherited.
    public int hashCode() {
        // Each step is result = 37 * result + field. With super hash h and type 1, the first step
        // gives 37h + 1.
        int result = super.hashCode();
        result = 37 * result + type;
        result = 37 * result + name;
        result = 37 * result + rgb;
        result = 37 * result + Double.valueOf(red).hashCode();
        result = 37 * result + Double.valueOf(green).hashCode();
        result = 37 * result + Double.valueOf(blue).hashCode();
        return result;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        // Prints rgb in decimal, so 0xFF8000 appears as 16744448.
        buffer.append(", type: ").append(type)
                .append(", name: ").append(name)
                .append(", rgb: ").append(rgb)
                .append(", red: ").append(red)
                .append(", green: ").append(green)
                .append(", blue: ").append(blue);
    }
}
