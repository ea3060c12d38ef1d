package com.ixlaria.mcs.themes.mappers;

/**
 * The units of a length, in the order of the length unit keywords: cm, em,
 * ex, in, mm, pc, px and pt.
 */
public interface LengthUnitEnumeration {

    /**
     * The values are positions in the keyword list above, so the two orders must be changed
     * together.
     */
    public static final int CENTIMETERS = 0;
    public static final int EMS = 1;
    public static final int EXS = 2;
    public static final int INCHES = 3;
    public static final int MILLIMETERS = 4;
    public static final int PICAS = 5;
    public static final int PIXELS = 6;
    public static final int POINTS = 7;
}
