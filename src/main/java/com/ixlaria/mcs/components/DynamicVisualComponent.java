package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A dynamic visual component: a named animation or video, with its assets.
 */
public class DynamicVisualComponent extends AbstractCacheablePolicy {

    /**
     * The name of the dynamic visual component shown where this one can't be.
     */
    private String fallbackDynVisComponentName;

    /**
     * The name of the image component shown where this one can't be.
     */
    private String fallbackImageComponentName;

    /**
     * The name of the audio component played where this one can't be.
     */
    private String fallbackAudioComponentName;

    /**
     * The name of the text component shown where this one can't be.
     */
    private String fallbackTextComponentName;

    /**
     * Returns the name of the dynamic visual component shown where this one can't be.
     */
    public String getFallbackDynVisComponentName() {
        return fallbackDynVisComponentName;
    }

    /**
     * Sets the name of the dynamic visual component shown where this one can't be.
     */
    public void setFallbackDynVisComponentName(String fallbackDynVisComponentName) {
        this.fallbackDynVisComponentName = fallbackDynVisComponentName;
    }

    /**
     * Returns the name of the image component shown where this one can't be.
     */
    public String getFallbackImageComponentName() {
        return fallbackImageComponentName;
    }

    /**
     * Sets the name of the image component shown where this one can't be.
     */
    public void setFallbackImageComponentName(String fallbackImageComponentName) {
        this.fallbackImageComponentName = fallbackImageComponentName;
    }

    /**
     * Returns the name of the audio component played where this one can't be.
     */
    public String getFallbackAudioComponentName() {
        return fallbackAudioComponentName;
    }

    /**
     * Sets the name of the audio component played where this one can't be.
     */
    public void setFallbackAudioComponentName(String fallbackAudioComponentName) {
        this.fallbackAudioComponentName = fallbackAudioComponentName;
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
        return new DynamicVisualComponentIdentity(getProject(), getName());
    }
}
