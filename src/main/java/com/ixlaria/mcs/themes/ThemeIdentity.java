package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The identity of a theme: its project and name.
 */
public class ThemeIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the theme.
     */
    public ThemeIdentity(Project project, String name) {
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        // Every identity of this class names Theme, whatever its project and name.
        return Theme.class;
    }
}
