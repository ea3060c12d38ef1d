package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An audio component: a named sound, with its audio assets.
 */
public class AudioComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Project and name alone make the identity of the component.
        return new AudioComponentIdentity(getProject(), getName());
    }
}
