package com.ixlaria.mcs.assets;

/**
 * The permitted values of the chart asset properties.
 */
public class ChartAssetUtilities {

    /**
     * Returns the values of type: the kinds of chart.
     */
    public static Object[] getTypeArray() {
        // These are the stored values themselves, not numbers, so there is no name map.
        return new Object[] {"bar", "line", "pie", "scatter"};
    }
}
