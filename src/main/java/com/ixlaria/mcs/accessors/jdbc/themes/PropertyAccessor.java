package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An interface for accessing a single property from JDBC.
 */
public interface PropertyAccessor {

    /**
     * Initialise the style property table. This will add columns to the table
     * to be read and written from.
     *
     * @param propertyTable the style property table to be configured.
     * @param repository the repository in which the table exists.
     */
    public void initialiseTable(JDBCStylePropertyTable propertyTable,
                                JDBCRepository repository);

    /**
     * Gets the style value from the StyleProperties object.
     *
     * @param properties the StyleProperties object from which to get the
     * value.
     * @return the style value.
     */
    public StyleValue getStyleValue(StyleProperties properties);

    /**
     * Write the property value to the appropriate table.
     *
     * @param properties object containing property data.
     * @param pstmt prepared statement within which to write.
     * @exception java.sql.SQLException If anything goes wrong during the
     *                                  writing.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException;

    /**
     * Read the property value information from the table.
     *
     * @param properties object containing property data.
     * @param resultSet result set from which to read.
     * @exception java.sql.SQLException If anything goes wrong during the
     *                                  reading.
     */
    public void readStyleValue(StyleProperties properties, ResultSet resultSet)
            throws SQLException, RepositoryException;
}
