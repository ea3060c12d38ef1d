package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of a button image component: its project and name.
 */
public class ButtonImageComponentIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the component.
     */
    public ButtonImageComponentIdentity(Project project, String name) {
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return ButtonImageComponent.class;
    }
}
