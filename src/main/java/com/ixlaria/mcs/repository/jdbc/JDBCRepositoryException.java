package com.ixlaria.mcs.repository.jdbc;

import com.ixlaria.mcs.repository.RepositoryException;

import java.sql.SQLException;

/**
 * Thrown when a statement on the database of a JDBC repository fails.
 */
public class JDBCRepositoryException extends RepositoryException {

    /**
     * Creates an exception for the failure of a statement.
     * @param cause The database's exception.
     */
    public JDBCRepositoryException(SQLException cause) {
        // The SQLException is kept as the cause, and getCode() stays 0.
        super(cause);
    }
}
