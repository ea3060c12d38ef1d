package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A script component: a named script, with its script assets.
 */
public class ScriptComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the project and name as they are at the moment this is called.
        return new ScriptComponentIdentity(getProject(), getName());
    }
}
