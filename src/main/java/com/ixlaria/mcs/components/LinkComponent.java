package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A link component: a named link, with its link assets.
 */
public class LinkComponent extends AbstractCacheablePolicy {

    /**
     * The name of the text component shown where this one can't be.
     */
    private String fallbackTextComponentName;

    /**
     * Returns the name of the text component shown where this one can't be.
     */
    public String getFallbackTextComponentName() {
        return fallbackTextComponentName;
    }

    /**
     * Sets the name of the text component shown where this one can't be.
     */
    public void setFallbackTextComponentName(String fallbackTextComponentName) {
        this.fallbackTextComponentName = fallbackTextComponentName;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new LinkComponentIdentity(getProject(), getName());
    }
}
