package com.ixlaria.mcs.assets;

import java.util.HashMap;
import java.util.Map;

/**
 * The value tables that the asset utilities share. A table lists the
 * external names of a property's values; the internal value of a name is
 * its place in the table, counted from 1, so that 0 stays for no value.
 */
class AssetUtilities {

    /**
     * The encodings of audio assets.
     */
    static final String[] AUDIO_ENCODINGS = {"wav", "mp3", "midi", "amr"};

    /**
     * The encodings of image assets.
     */
    static final String[] IMAGE_ENCODINGS =
            {"gif", "jpeg", "png", "wbmp", "bmp"};

    /**
     * The renderings of image assets.
     */
    static final String[] RENDERINGS = {"color", "grayscale"};

    /**
     * The types of the values of text and script assets: the content
     * itself, or the URL of the content.
     */
    static final String[] VALUE_TYPES = {"literal", "url"};

    /**
     * Returns the internal values of a table, as Integers.
     * @param names The table.
     */
    static Object[] createArray(String[] names) {
        // A fresh array is made on each call, so callers may change it without touching the table.
        // An empty table gives an empty array.
        Object[] array = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            // Counting from 1 keeps 0 free for no value. For AUDIO_ENCODINGS this gives 1 to 4.
            array[i] = Integer.valueOf(i + 1);
        }
        return array;
    }

    /**
     * Returns the names of a table, keyed by their internal values as
     * Integers.
     * @param names The table.
     */
    static Map createMap(String[] names) {
        Map map = new HashMap();
        for (int i = 0; i < names.length; i++) {
            // For AUDIO_ENCODINGS this maps 1 to wav up to 4 to amr. Inserting or reordering a
            // name renumbers the names after it; appending does not.
            map.put(Integer.valueOf(i + 1), names[i]);
        }
        return map;
    }
}
