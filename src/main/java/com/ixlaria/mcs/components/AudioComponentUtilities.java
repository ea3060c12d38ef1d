package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of an audio component's properties, for the editors.
 */
public class AudioComponentUtilities extends CacheablePolicyUtilities {
}
