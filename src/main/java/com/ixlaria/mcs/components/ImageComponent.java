package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An image component: a named image, with its image assets.
 */
public class ImageComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the project and name as they are at the moment this is called.
        return new ImageComponentIdentity(getProject(), getName());
    }
}
