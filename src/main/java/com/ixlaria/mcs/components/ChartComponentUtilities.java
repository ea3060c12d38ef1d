package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a chart component's properties, for the editors.
 */
public class ChartComponentUtilities extends CacheablePolicyUtilities {
}
