package com.ixlaria.mcs.assets;

import java.util.Map;

/**
 * The permitted values of the script asset properties.
 */
public class ScriptAssetUtilities {

    /**
     * Returns the values of programmingLanguage.
     */
    public static Object[] getProgrammingLanguageArray() {
        // These are stored as the strings themselves, not numbered, so there is no name map.
        return new Object[] {"JavaScript", "WMLScript"};
    }

    /**
     * Returns the values of mimeType.
     */
    public static Object[] getMimeTypeArray() {
        return new Object[] {"text/javascript", "text/vnd.wap.wmlscript"};
    }

    /**
     * Returns the internal values of valueType.
     */
    public static Object[] getValueTypeArray() {
        // Gives 1 for literal and 2 for url, the same table as TextAssetUtilities.
        return AssetUtilities.createArray(AssetUtilities.VALUE_TYPES);
    }

    /**
     * Returns the names of the values of valueType, keyed by internal value.
     */
    public static Map getValueTypeMap() {
        return AssetUtilities.createMap(AssetUtilities.VALUE_TYPES);
    }
}
