package com.ixlaria.mcs.components;

import com.ixlaria.mcs.assets.AssetIdentity;
import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A link component: a named link, with its link assets.
 */
public class LinkComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(LinkComponent.class, getProject(),
                getName(), new Object[] {});
    }
}
