package com.ixlaria.mcs.themes;

/**
 * A style value holding a set of bits, such as the text decorations; bit i
 * is the mask 1 &lt;&lt; i.
 */
public class StyleBitSet extends StyleValue {

    /**
     * The bits, as a mask
     */
    private int bitSet;

    /**
     * The number of bits used
     */
    private int size;

    /**
     * Creates a new StyleBitSet
     */
    public StyleBitSet() {
    }

    /**
     * Creates a StyleBitSet with the given bits and size
     *
     * @param bitSet The bits, as a mask
     * @param size   The number of bits used
     */
    public StyleBitSet(int bitSet, int size) {
        // Goes through the setters rather than the fields, so ensureModifiable runs for each
        // value.
        setBitSet(bitSet);
        setSize(size);
    }

    // javadoc unnecessary
    public int getValueType() {
        return 1;
    }

    // javadoc unnecessary
    public void visit(StyleValueVisitor visitor, Object argument) {
        visitor.visit(this, argument);
    }

    /**
     * Sets the bits
     *
     * @param bitSet The bits, as a mask
     */
    public void setBitSet(int bitSet) {
        ensureModifiable();
        this.bitSet = bitSet;
    }

    /**
     * Returns the bits
     *
     * @return The bits, as a mask
     */
    public int getBitSet() {
        return bitSet;
    }

    /**
     * Sets the number of bits used
     *
     * @param size The number of bits
     */
    public void setSize(int size) {
        ensureModifiable();
        this.size = size;
    }

    /**
     * Returns the number of bits used
     *
     * @return The number of bits
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets one bit
     *
     * @param index The index of the bit
     */
    public void setBit(int index) {
        ensureModifiable();
        // Only bitSet changes, and size is left as it was. Java uses only the low five bits of a
        // shift count, so index 32 sets bit 0.
        bitSet |= 1 << index;
    }

    /**
     * Returns one bit
     *
     * @param index The index of the bit
     * @return True if the bit is set
     */
    public boolean getBit(int index) {
        // Index 31 also works: 1 << 31 is negative, but the AND is still nonzero when the bit is
        // set.
        return (bitSet & (1 << index)) != 0;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // This cast relies on super.equals having returned false for an object of another class.
        StyleBitSet spe = (StyleBitSet) o;
        // Size counts even when the bits match, so mask 5 with size 3 is not equal to mask 5 with
        // size 4.
        return bitSet == spe.bitSet && size == spe.size;
    }

    // Javadoc inherited.
    public int hashCode() {
        // For example, with super hash h, mask 5 and size 3: 37 * (37h + 5) + 3 = 1369h + 188.
        return 37 * (37 * super.hashCode() + bitSet) + size;
    }

    // Javadoc inherited.
    protected void appendParamString(StringBuffer buffer) {
        super.appendParamString(buffer);
        buffer.append(", bitSet: ").append(bitSet)
                .append(", size: ").append(size);
    }
}
