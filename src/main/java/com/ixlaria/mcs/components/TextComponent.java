package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A text component: a named text, with its text assets.
 */
public class TextComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses the project and name as they are at the moment this is called.
        return new TextComponentIdentity(getProject(), getName());
    }
}
