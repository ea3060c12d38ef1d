package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.accessors.AbstractCachingAccessor;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;

/**
 * The base of the accessors of a JDBC repository's objects.
 */
public abstract class AbstractJDBCAccessor extends AbstractCachingAccessor {

    /**
     * Returns the name in the database of a column, given its logical name.
     * @param connection The connection to the repository.
     * @param fieldName The logical name of the column.
     */
    protected static String resolveFieldName(
            JDBCRepositoryConnection connection, String fieldName) {
        // This delegates to the helper so that subclasses and the helper resolve column names the
        // same way, through the connection's JDBC repository.
        return JDBCAccessorHelper.resolveFieldName(connection, fieldName);
    }
}
