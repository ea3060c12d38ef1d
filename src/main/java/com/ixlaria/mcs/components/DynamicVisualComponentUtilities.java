package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a dynamic visual component's properties, for the editors.
 */
public class DynamicVisualComponentUtilities extends CacheablePolicyUtilities {
}
