package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a rollover image component's properties, for the editors.
 */
public class RolloverImageComponentUtilities extends CacheablePolicyUtilities {
}
