package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

import java.util.Map;

/**
 * The permitted values of the asset group properties.
 */
public class AssetGroupUtilities extends CacheablePolicyUtilities {

    /**
     * The places the assets of a group are kept: on the device, or on the
     * site.
     */
    private static final String[] LOCATION_TYPES = {"device", "site"};

    /**
     * Returns the internal values of locationType.
     */
    public static Object[] getLocationTypeArray() {
        // Gives 1 for device and 2 for site, keeping 0 free for no value.
        return AssetUtilities.createArray(LOCATION_TYPES);
    }

    /**
     * Returns the names of the values of locationType, keyed by internal
     * value.
     */
    public static Map getLocationTypeMap() {
        // Gives 1 to device and 2 to site. Appending a type keeps these numbers, but reordering
        // changes them.
        return AssetUtilities.createMap(LOCATION_TYPES);
    }
}
