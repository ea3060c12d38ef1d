package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a layout's properties, for the editors.
 */
public class LayoutUtilities extends CacheablePolicyUtilities {
}
