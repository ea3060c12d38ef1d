package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a link component's properties, for the editors.
 */
public class LinkComponentUtilities extends CacheablePolicyUtilities {
}
