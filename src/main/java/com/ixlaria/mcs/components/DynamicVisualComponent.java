package com.ixlaria.mcs.components;

import com.ixlaria.mcs.assets.AssetIdentity;
import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A dynamic visual component: a named animation or video, with its assets.
 */
public class DynamicVisualComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // The empty array leaves the class, the project and the name as the only things the
        // identity is built from.
        return new AssetIdentity(DynamicVisualComponent.class, getProject(),
                getName(), new Object[] {});
    }
}
