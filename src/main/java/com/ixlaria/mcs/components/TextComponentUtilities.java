package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a text component's properties, for the editors.
 */
public class TextComponentUtilities extends CacheablePolicyUtilities {
}
