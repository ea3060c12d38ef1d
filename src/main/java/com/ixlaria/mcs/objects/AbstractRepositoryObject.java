package com.ixlaria.mcs.objects;

import java.util.Objects;

/**
 * The base of the repository objects: a name and a project, and an identity
 * built from them when first asked for.
 */
public abstract class AbstractRepositoryObject
        implements RepositoryObject, Cloneable {

    /**
     * The name of the object.
     */
    private String name;

    /**
     * The project of the object, or null.
     */
    private Project project;

    /**
     * The identity, built by createIdentity when first asked for and
     * dropped when a field it is built from changes.
     */
    private RepositoryObjectIdentity identity;

    /**
     * Creates an object with no name or project.
     */
    protected AbstractRepositoryObject() {
    }

    /**
     * Creates an object with a name.
     * @param name The name of the object.
     */
    protected AbstractRepositoryObject(String name) {
        this.name = name;
    }

    /**
     * Creates an object with the project and name of an identity.
     * @param identity The identity.
     */
    protected AbstractRepositoryObject(RepositoryObjectIdentity identity) {
        // Throws NullPointerException for a null identity. The identity is not kept; getIdentity
        // builds a new one from these fields.
        this.name = identity.getName();
        this.project = identity.getProject();
    }

    /**
     * Returns the name of the object.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the object.
     */
    public void setName(String name) {
        this.name = name;
        // The cached identity was built from the old name, so it is dropped and rebuilt on next
        // use.
        identityChanged();
    }

    /**
     * Returns the project of the object, or null.
     */
    public Project getProject() {
        return project;
    }

    /**
     * Sets the project of the object.
     */
    public void setProject(Project project) {
        this.project = project;
        identityChanged();
    }

    // Javadoc inherited from the interface.
    public RepositoryObjectIdentity getIdentity() {
        // Not synchronized, so two threads may each build an identity; both are equal, being built
        // from the same fields.
        if (identity == null) {
            identity = createIdentity();
        }
        return identity;
    }

    /**
     * Drops the identity, so that it is built again when next asked for;
     * subclasses call it when a field of their identity changes.
     */
    protected void identityChanged() {
        identity = null;
    }

    /**
     * Builds the identity of the object from its fields.
     */
    protected abstract RepositoryObjectIdentity createIdentity();

    // Javadoc inherited from the interface.
    public Object clone() {
        try {
            // This class implements Cloneable, so the exception cannot arise here. The copy is
            // shallow and shares the cached identity, which still matches its name and project.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Tells whether the object is of the same class, name and project.
     */
    public boolean equals(Object o) {
        // An exact class match, so objects of a subclass and its parent are never equal, even with
        // the same name and project.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        AbstractRepositoryObject other = (AbstractRepositoryObject) o;
        return Objects.equals(name, other.name)
                && Objects.equals(project, other.project);
    }

    // Javadoc inherited.
    public int hashCode() {
        // Null name or project hashes as 0; for example, name and project both null gives 0.
        return Objects.hashCode(name) * 31 + Objects.hashCode(project);
    }
}
