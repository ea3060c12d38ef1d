package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.assets.AssetIdentity;
import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A device layout: the layout of one device for a named layout.
 */
public class DeviceLayout extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // An empty extra key array, so class, project and name alone identify it.
        return new AssetIdentity(DeviceLayout.class, getProject(),
                getName(), new Object[] {});
    }
}
