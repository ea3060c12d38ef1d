package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A rollover image component: an image that changes while the pointer is over it.
 */
public class RolloverImageComponent extends AbstractCacheablePolicy {

    /**
     * The name of the text component shown where this one can't be.
     */
    private String fallbackTextComponentName;

    /**
     * The name of the image component shown normally.
     */
    private String normalImageComponentName;

    /**
     * The name of the image component shown while the pointer is over it.
     */
    private String overImageComponentName;

    /**
     * Creates a component with no name or project.
     */
    public RolloverImageComponent() {
    }

    /**
     * Creates a component with the project and name of an identity.
     * @param identity The identity.
     */
    public RolloverImageComponent(RolloverImageComponentIdentity identity) {
        // Takes its project and name from the identity; the three component names stay null until
        // their setters are called.
        super(identity);
    }

    /**
     * Returns the name of the text component shown where this one can't be.
     */
    public String getFallbackTextComponentName() {
        // Null until set. This is only a name and is not checked against any text component.
        return fallbackTextComponentName;
    }

    /**
     * Sets the name of the text component shown where this one can't be.
     */
    public void setFallbackTextComponentName(String fallbackTextComponentName) {
        // Stored as given, null included; nothing here checks that a text component of this name
        // exists.
        this.fallbackTextComponentName = fallbackTextComponentName;
    }

    /**
     * Returns the name of the image component shown normally.
     */
    public String getNormalImageComponentName() {
        return normalImageComponentName;
    }

    /**
     * Sets the name of the image component shown normally.
     */
    public void setNormalImageComponentName(String normalImageComponentName) {
        // Stored as given; nothing compares it with the over image name, so both may name the same
        // image.
        this.normalImageComponentName = normalImageComponentName;
    }

    /**
     * Returns the name of the image component shown while the pointer is over it.
     */
    public String getOverImageComponentName() {
        return overImageComponentName;
    }

    /**
     * Sets the name of the image component shown while the pointer is over it.
     */
    public void setOverImageComponentName(String overImageComponentName) {
        this.overImageComponentName = overImageComponentName;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // The three component names play no part in the identity, which is built only from the
        // project and the name.
        return new RolloverImageComponentIdentity(getProject(), getName());
    }
}
