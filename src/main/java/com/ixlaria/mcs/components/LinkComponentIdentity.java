package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of a link component: its project and name.
 */
public class LinkComponentIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the component.
     */
    public LinkComponentIdentity(Project project, String name) {
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return LinkComponent.class;
    }
}
