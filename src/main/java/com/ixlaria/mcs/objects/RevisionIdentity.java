package com.ixlaria.mcs.objects;

/**
 * The identity of a revision: its project and name.
 */
public class RevisionIdentity extends RepositoryObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the revision.
     */
    public RevisionIdentity(Project project, String name) {
        super(project, name);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return Revision.class;
    }
}
