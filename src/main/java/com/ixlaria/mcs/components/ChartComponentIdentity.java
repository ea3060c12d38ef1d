package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of a chart component: its project and name.
 */
public class ChartComponentIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the component.
     */
    public ChartComponentIdentity(Project project, String name) {
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return ChartComponent.class;
    }
}
