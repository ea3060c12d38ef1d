package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of a convertible image asset: its project and name.
 */
public class ConvertibleImageAssetIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the asset, which is the name of its image
     * component.
     */
    public ConvertibleImageAssetIdentity(Project project, String name) {
        // Project and name are the whole identity; size, rendering and encoding are not part of
        // it.
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return ConvertibleImageAsset.class;
    }
}
