package com.ixlaria.mcs.objects;

import java.util.Objects;

/**
 * The identity of a repository object: its class, project and name, and in
 * subclasses further key fields. Identities are the keys of caches and
 * locks, so equal identities name the same object.
 */
public abstract class RepositoryObjectIdentity {

    /**
     * The project of the object, or null for the repository's default one.
     */
    private Project project;

    /**
     * The name of the object.
     */
    private String name;

    /**
     * Creates an identity.
     * @param project The project of the object, or null.
     * @param name The name of the object.
     */
    protected RepositoryObjectIdentity(Project project, String name) {
        this.project = project;
        this.name = name;
    }

    /**
     * Returns the project of the object, or null.
     */
    public Project getProject() {
        return project;
    }

    /**
     * Returns the name of the object.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the class of the object this identifies.
     */
    public abstract Class getObjectClass();

    /**
     * Tells whether the object is an identity of the same class, project
     * and name; subclasses with further key fields compare those too.
     */
    public boolean equals(Object o) {
        // An exact class match, so an identity never equals one of another class with the same
        // project and name.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        RepositoryObjectIdentity other = (RepositoryObjectIdentity) o;
        return Objects.equals(project, other.project)
                && Objects.equals(name, other.name);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Adds the class hash, so identities with the same project and name but of different
        // classes usually hash apart.
        return getClass().hashCode() + Objects.hashCode(project) * 31
                + Objects.hashCode(name);
    }

    // Javadoc inherited.
    public String toString() {
        // A null project or name shows as "null".
        return getClass().getName() + " [project=" + project
                + ", name=" + name + "]";
    }
}
