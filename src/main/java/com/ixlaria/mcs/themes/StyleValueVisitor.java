package com.ixlaria.mcs.themes;

/**
 * Visits style values: {@link StyleValue#visit} calls the method for the
 * value's class.
 */
public interface StyleValueVisitor {

    /**
     * Visits a StyleAngle.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleAngle value, Object param);

    /**
     * Visits a StyleBitSet.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleBitSet value, Object param);

    /**
     * Visits a StyleColor.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleColor value, Object param);

    /**
     * Visits a StyleComponentURI.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleComponentURI value, Object param);

    /**
     * Visits a StyleInherit.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleInherit value, Object param);

    /**
     * Visits a StyleInteger.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleInteger value, Object param);

    /**
     * Visits a StyleInvalid.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleInvalid value, Object param);

    /**
     * Visits a StyleKeyword.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleKeyword value, Object param);

    /**
     * Visits a StyleLength.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleLength value, Object param);

    /**
     * Visits a StyleList.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleList value, Object param);

    /**
     * Visits a StyleNumber.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleNumber value, Object param);

    /**
     * Visits a StylePair.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StylePair value, Object param);

    /**
     * Visits a StylePercentage.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StylePercentage value, Object param);

    /**
     * Visits a StyleString.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleString value, Object param);

    /**
     * Visits a StyleURI.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleURI value, Object param);

    /**
     * Visits a StyleTime.
     *
     * @param value The value
     * @param param The visitor's argument
     */
    public void visit(StyleTime value, Object param);
}
