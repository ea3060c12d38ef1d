package com.ixlaria.mcs.components;

import com.ixlaria.mcs.assets.AssetIdentity;
import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A chart component: a named chart, with its chart assets.
 */
public class ChartComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // The empty array means the identity is built only from the class, the project and the
        // name.
        return new AssetIdentity(ChartComponent.class, getProject(),
                getName(), new Object[] {});
    }
}
