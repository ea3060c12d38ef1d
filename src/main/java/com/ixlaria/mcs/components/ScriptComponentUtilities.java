package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a script component's properties, for the editors.
 */
public class ScriptComponentUtilities extends CacheablePolicyUtilities {
}
