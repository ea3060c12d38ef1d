package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.assets.AssetIdentity;
import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A layout: a named page layout, with a device layout for each device.
 */
public class Layout extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // An empty extra key array, so class, project and name alone identify it.
        return new AssetIdentity(Layout.class, getProject(),
                getName(), new Object[] {});
    }
}
