package com.ixlaria.mcs.repository.jdbc;

/**
 * The policy source of a project in a JDBC repository: the name written in
 * the PROJECT column of the project's rows.
 */
public class JDBCPolicySource {

    /**
     * The name in the PROJECT columns.
     */
    private String name;

    /**
     * Creates the source of a project.
     * @param name The name in the PROJECT columns.
     */
    public JDBCPolicySource(String name) {
        // The name is stored as given, with no check; a null name stays null.
        this.name = name;
    }

    /**
     * Returns the name in the PROJECT columns.
     */
    public String getName() {
        return name;
    }
}
