package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a device layout's properties, for the editors.
 */
public class DeviceLayoutUtilities extends CacheablePolicyUtilities {
}
