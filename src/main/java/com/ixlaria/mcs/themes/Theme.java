package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A theme: a named style, with a device theme for each device.
 */
public class Theme extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // The identity takes the theme's current project, which may be null, and its name.
        return new ThemeIdentity(getProject(), getName());
    }
}
