package com.ixlaria.mcs.assets;

import java.util.Map;

/**
 * The permitted values of the text asset properties.
 */
public class TextAssetUtilities {

    /**
     * The encodings of text assets: the markup of the text, if any.
     */
    private static final String[] ENCODINGS =
            {"plain", "html", "wml", "voicexml"};

    /**
     * Returns the internal values of encoding.
     */
    public static Object[] getEncodingArray() {
        // Gives 1 for plain up to 4 for voicexml, and 0 stays for none. This table is kept here
        // and not shared.
        return AssetUtilities.createArray(ENCODINGS);
    }

    /**
     * Returns the names of the values of encoding, keyed by internal value.
     */
    public static Map getEncodingMap() {
        return AssetUtilities.createMap(ENCODINGS);
    }

    /**
     * Returns the internal values of valueType.
     */
    public static Object[] getValueTypeArray() {
        // Uses the same VALUE_TYPES table as ScriptAssetUtilities, so 1 is literal and 2 is url
        // for both.
        return AssetUtilities.createArray(AssetUtilities.VALUE_TYPES);
    }

    /**
     * Returns the names of the values of valueType, keyed by internal value.
     */
    public static Map getValueTypeMap() {
        return AssetUtilities.createMap(AssetUtilities.VALUE_TYPES);
    }
}
