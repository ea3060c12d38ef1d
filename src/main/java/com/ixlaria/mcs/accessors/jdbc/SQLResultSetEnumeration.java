package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryException;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;

/**
 * Enumerates the rows of a result set, giving for each what
 * {@link #getData} builds from it. Closing the enumeration closes the result
 * set and its statement.
 */
public abstract class SQLResultSetEnumeration
        implements RepositoryEnumeration {

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(SQLResultSetEnumeration.class);

    /**
     * The result set, on the current row while getData runs.
     */
    protected ResultSet rs;

    /**
     * Whether rs stands on a row not yet given out.
     */
    private boolean rowAhead;

    /**
     * Creates an enumeration of the rows of a result set.
     * @param rs The result set, before its first row.
     */
    public SQLResultSetEnumeration(ResultSet rs) {
        this.rs = rs;
    }

    /**
     * Builds the element of the current row.
     */
    protected abstract Object getData() throws RepositoryException;

    // Javadoc inherited from the interface.
    public boolean hasNext() throws RepositoryException {
        try {
            // Checking rowAhead first keeps repeated calls to hasNext from moving past rows that
            // were never given out.
            if (!rowAhead) {
                rowAhead = rs.next();
            }
            return rowAhead;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }

    // Javadoc inherited from the interface.
    public Object next() throws RepositoryException {
        if (!hasNext()) {
            // Once the rows run out, next throws rather than returning null.
            throw new NoSuchElementException();
        }
        // The flag is cleared before getData, so getData reads the row rs stands on and the next
        // hasNext moves on.
        rowAhead = false;
        return getData();
    }

    // Javadoc inherited from the interface.
    public void close() throws RepositoryException {
        try {
            // The statement is fetched before rs is closed, because JDBC does not allow
            // getStatement on a closed result set.
            Statement statement = rs.getStatement();
            rs.close();
            statement.close();
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }
}
