package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A button image component: the images of a button as it is up, down or under the pointer.
 */
public class ButtonImageComponent extends AbstractCacheablePolicy {

    /**
     * The name of the image component shown while the button is up.
     */
    private String upImageComponentName;

    /**
     * The name of the image component shown while the button is down.
     */
    private String downImageComponentName;

    /**
     * The name of the image component shown while the pointer is over it.
     */
    private String overImageComponentName;

    /**
     * The name of the text component shown where this one can't be.
     */
    private String fallbackTextComponentName;

    /**
     * Returns the name of the image component shown while the button is up.
     */
    public String getUpImageComponentName() {
        return upImageComponentName;
    }

    /**
     * Sets the name of the image component shown while the button is up.
     */
    public void setUpImageComponentName(String upImageComponentName) {
        this.upImageComponentName = upImageComponentName;
    }

    /**
     * Returns the name of the image component shown while the button is down.
     */
    public String getDownImageComponentName() {
        return downImageComponentName;
    }

    /**
     * Sets the name of the image component shown while the button is down.
     */
    public void setDownImageComponentName(String downImageComponentName) {
        this.downImageComponentName = downImageComponentName;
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
        return new ButtonImageComponentIdentity(getProject(), getName());
    }
}
