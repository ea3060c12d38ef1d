package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.objects.CacheablePolicyUtilities;

/**
 * The values of a theme's properties, for the editors.
 */
public class ThemeUtilities extends CacheablePolicyUtilities {
}
