package com.ixlaria.mcs.objects;

import java.util.Objects;

/**
 * A project: a named set of policies in a repository.
 */
public class Project {

    /**
     * The name of the project.
     */
    private String name;

    /**
     * Creates a project.
     * @param name The name of the project.
     */
    public Project(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the project.
     */
    public String getName() {
        return name;
    }

    /**
     * Tells whether the object is a project of the same name.
     */
    public boolean equals(Object o) {
        // instanceof rather than exact class, so an InternalProject equals a plain Project of the
        // same name.
        return o instanceof Project
                && Objects.equals(name, ((Project) o).name);
    }

    // Javadoc inherited.
    public int hashCode() {
        // A null name hashes as 0, matching equals, which treats two null names as equal.
        return Objects.hashCode(name);
    }

    /**
     * Returns the name of the project.
     */
    public String toString() {
        // Returns null when the name is null.
        return name;
    }
}
