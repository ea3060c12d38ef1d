package com.ixlaria.mcs.assets;

import java.util.Map;

/**
 * The permitted values of the device audio asset properties.
 */
public class DeviceAudioAssetUtilities {

    /**
     * Returns the internal values of encoding.
     */
    public static Object[] getEncodingArray() {
        // This is the same table as in AudioAssetUtilities, so editing AUDIO_ENCODINGS changes
        // both.
        return AssetUtilities.createArray(AssetUtilities.AUDIO_ENCODINGS);
    }

    /**
     * Returns the names of the values of encoding, keyed by internal value.
     */
    public static Map getEncodingMap() {
        return AssetUtilities.createMap(AssetUtilities.AUDIO_ENCODINGS);
    }
}
