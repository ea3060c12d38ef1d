package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of an image component's properties, for the editors.
 */
public class ImageComponentUtilities extends CacheablePolicyUtilities {
}
