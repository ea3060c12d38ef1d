package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.objects.Project;

/**
 * A project of a repository, with the source its policies come from (for a
 * JDBC repository, the name written in the PROJECT columns).
 */
public class InternalProject extends Project {

    /**
     * The source of the project's policies.
     */
    private Object policySource;

    /**
     * Creates a project.
     * @param name The name of the project.
     * @param policySource The source of the project's policies.
     */
    public InternalProject(String name, Object policySource) {
        // Equality and hashing come from Project and use the name only, so policySource never
        // affects them.
        super(name);
        this.policySource = policySource;
    }

    /**
     * Returns the source of the project's policies; each kind of repository
     * casts it to its own type.
     */
    public Object getPolicySource() {
        // May be null; a cast to the wrong type fails only in the caller.
        return policySource;
    }
}
