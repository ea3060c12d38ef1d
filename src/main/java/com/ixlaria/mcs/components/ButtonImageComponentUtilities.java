package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a button image component's properties, for the editors.
 */
public class ButtonImageComponentUtilities extends CacheablePolicyUtilities {
}
