package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of an audio asset: its project, name and encoding.
 */
public class AudioAssetIdentity extends RepositoryObjectIdentity {

    /**
     * The encoding of the asset.
     */
    private int encoding;

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the asset, which is the name of its audio
     * component.
     * @param encoding The encoding of the asset.
     */
    public AudioAssetIdentity(Project project, String name, int encoding) {
        super(project, name);
        // AudioAssetUtilities gives 1 to 4 as encoding values, keeping 0 for none.
        this.encoding = encoding;
    }

    /**
     * Returns the encoding of the asset.
     */
    public int getEncoding() {
        return encoding;
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return AudioAsset.class;
    }

    /**
     * Tells whether the object is an audio asset identity of the same
     * project, name and encoding.
     */
    public boolean equals(Object o) {
        // The cast runs only once super.equals has held; the encodings must then match exactly.
        return super.equals(o)
                && encoding == ((AudioAssetIdentity) o).encoding;
    }

    // Javadoc inherited.
    public int hashCode() {
        // With a base hash of 7 and encoding 2, this is 7*31+2 = 219.
        return super.hashCode() * 31 + encoding;
    }
}
