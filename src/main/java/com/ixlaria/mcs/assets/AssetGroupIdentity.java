package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of an asset group: its project and name.
 */
public class AssetGroupIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the asset group.
     */
    public AssetGroupIdentity(Project project, String name) {
        // Project and name are the whole identity; no further field is kept or compared here.
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return AssetGroup.class;
    }
}
