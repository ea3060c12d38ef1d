package com.ixlaria.mcs.repository;

/**
 * The types of connection that
 * {@link AbstractRepositoryConnection#findRepositoryConnection} finds.
 */
public class RepositoryConnectionType {

    /** A connection to a local repository. */
    public static final RepositoryConnectionType LOCAL =
            new RepositoryConnectionType("local");

    /** The name of the type. */
    private final String name;

    /**
     * The constructor is private, so the constants are the only instances and callers can compare
     * types with ==.
     */
    private RepositoryConnectionType(String name) {
        this.name = name;
    }

    // Javadoc inherited.
    public String toString() {
        return name;
    }
}
