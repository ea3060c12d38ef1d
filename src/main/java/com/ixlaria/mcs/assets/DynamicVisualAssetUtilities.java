package com.ixlaria.mcs.assets;

import java.util.Map;

/**
 * The permitted values of the dynamic visual asset properties.
 */
public class DynamicVisualAssetUtilities {

    /**
     * The encodings of dynamic visual assets.
     */
    private static final String[] ENCODINGS = {"mpeg4", "3gpp", "flash"};

    /**
     * Returns the internal values of encoding.
     */
    public static Object[] getEncodingArray() {
        // Gives 1 for mpeg4, 2 for 3gpp and 3 for flash. This table is kept here and not shared.
        return AssetUtilities.createArray(ENCODINGS);
    }

    /**
     * Returns the names of the values of encoding, keyed by internal value.
     */
    public static Map getEncodingMap() {
        return AssetUtilities.createMap(ENCODINGS);
    }
}
