package com.ixlaria.mcs.distributed;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of application properties: their project and name.
 */
public class ApplicationPropertiesIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity with no project.
     * @param name The name of the application properties.
     */
    public ApplicationPropertiesIdentity(String name) {
        // A null project stands for the repository's default project.
        this(null, name);
    }

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the application properties.
     */
    public ApplicationPropertiesIdentity(Project project, String name) {
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        // Every identity of this class names ApplicationProperties, whatever its project and name.
        return ApplicationProperties.class;
    }
}
