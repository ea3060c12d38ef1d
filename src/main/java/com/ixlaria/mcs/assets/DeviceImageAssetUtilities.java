package com.ixlaria.mcs.assets;

import java.util.HashMap;
import java.util.Map;

/**
 * The permitted values of the device image asset properties.
 */
public class DeviceImageAssetUtilities {

    /**
     * Returns the internal values of encoding.
     */
    public static Object[] getEncodingArray() {
        // Shares IMAGE_ENCODINGS with the convertible and generic image tables, giving values 1 to
        // 5.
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
        return AssetUtilities.createArray(AssetUtilities.RENDERINGS);
    }

    /**
     * Returns the names of the values of rendering, keyed by internal value.
     */
    public static Map getRenderingMap() {
        return AssetUtilities.createMap(AssetUtilities.RENDERINGS);
    }

    /**
     * Returns the values of localSrc.
     */
    public static Object[] getLocalSrcArray() {
        // Unlike the other tables, these values are Booleans, not numbered places, and there is no
        // 0 for none.
        return new Object[] {Boolean.TRUE, Boolean.FALSE};
    }

    /**
     * Returns the names of the values of localSrc, keyed by value.
     */
    public static Map getLocalSrcMap() {
        // A fresh map is made on each call; each name is its Boolean value written as text.
        Map map = new HashMap();
        map.put(Boolean.TRUE, "true");
        map.put(Boolean.FALSE, "false");
        return map;
    }
}
