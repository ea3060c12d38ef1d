package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An audio asset of an audio component, one per encoding.
 */
public class AudioAsset extends Asset {

    /**
     * The encoding of the asset.
     */
    private int encoding;

    /**
     * Creates an audio asset with no name or project.
     */
    public AudioAsset() {
    }

    /**
     * Creates an audio asset with the project, name and encoding
     * of an identity.
     * @param identity The identity.
     */
    public AudioAsset(AudioAssetIdentity identity) {
        super(identity);
        // The encoding is part of the identity, so it is copied here along with project and name.
        encoding = identity.getEncoding();
    }

    /**
     * Returns the encoding of the asset.
     */
    public int getEncoding() {
        return encoding;
    }

    /**
     * Sets the encoding of the asset.
     */
    public void setEncoding(int encoding) {
        this.encoding = encoding;
        // The encoding is a key of the identity, so a change must be reported.
        identityChanged();
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // An asset made without an identity still has encoding 0 here, the value that stands for
        // none.
        return new AudioAssetIdentity(getProject(), getName(), encoding);
    }
}
