package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An audio component: a named sound, with its audio assets.
 */
public class AudioComponent extends AbstractCacheablePolicy {

    /**
     * The name of the audio component played where this one can't be.
     */
    private String fallbackAudioComponentName;

    /**
     * The name of the text component shown where this one can't be.
     */
    private String fallbackTextComponentName;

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
        return new AudioComponentIdentity(getProject(), getName());
    }
}
