package com.ixlaria.mcs.assets;

import java.util.Map;

/**
 * The permitted values of the generic image asset properties.
 */
public class GenericImageAssetUtilities {

    /**
     * Returns the internal values of encoding.
     */
    public static Object[] getEncodingArray() {
        // Uses the same IMAGE_ENCODINGS table as the device and convertible image assets, so
        // values 1 to 5 agree across them.
        return AssetUtilities.createArray(AssetUtilities.IMAGE_ENCODINGS);
    }

    /**
     * Returns the names of the values of encoding, keyed by internal value.
     */
    public static Map getEncodingMap() {
        return AssetUtilities.createMap(AssetUtilities.IMAGE_ENCODINGS);
    }

    /**
     * Returns the internal values of rendering.
     */
    public static Object[] getRenderingArray() {
        // Gives 1 for color and 2 for grayscale.
        return AssetUtilities.createArray(AssetUtilities.RENDERINGS);
    }

    /**
     * Returns the names of the values of rendering, keyed by internal value.
     */
    public static Map getRenderingMap() {
        return AssetUtilities.createMap(AssetUtilities.RENDERINGS);
    }
}
