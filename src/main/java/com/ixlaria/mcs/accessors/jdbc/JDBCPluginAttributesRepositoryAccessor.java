/*
 * Stores and reads plugin attributes as rows of one JDBC table, each row holding a project, plugin
 * name, attribute name and value. Every method casts the given connection to
 * JDBCRepositoryConnection, resolves column names through it, builds the SQL text by
 * concatenation, runs it, and turns any SQLException into a logged JDBCRepositoryException.
 * Insert, delete and the per-plugin reads always use the project "#DefaultProject", while the read
 * of all attributes selects every row whatever its project. The inherited pluginAttributeCache is
 * read and filled only by the single-attribute lookup, keyed "plugin/attribute". The enumeration
 * method takes a complete list from retrieveAllPluginAttributes and wraps it.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.accessors.AbstractPluginAttributesRepositoryAccessor;
import com.ixlaria.mcs.accessors.CollectionRepositoryEnumeration;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.PluginAttribute;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryException;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * JDBC specific implementation of the PluginAttribute manager.
 */
public class JDBCPluginAttributesRepositoryAccessor
    extends AbstractPluginAttributesRepositoryAccessor {

    /**
     * Copyright statement.
     */
    private static String mark  = "(c) Acme Example Co 2001. " +
        "All Rights Reserved.";

    /**
     * Used for logging.
     */
    private static final LogDispatcher logger = LocalizationFactory.
        createLogger(JDBCPluginAttributesRepositoryAccessor.class);

    /**
     * The name of the VMBRPLUGIN_ATTRS table.
     */
    private static final String BRPLUGIN_ATTRS_TABLE_NAME = "VMBRPLUGIN_ATTRS";

    /**
     * The name of VMBRPLUGIN_ATTRS table in the repository, the field is
     * resolved with the prefix (if it is provided).
     */
    private String resolvedBRpluginAttrsTableName;

    /**
     * Construct an instance.
     *
     * @param repository The JDBCRepository the accessor is to use.
     */
    public JDBCPluginAttributesRepositoryAccessor(JDBCRepository repository) {
        // The table name is resolved once, here, from the repository, so every statement this
        // instance builds later uses the same name.
        resolvedBRpluginAttrsTableName =
                repository.getTableName(BRPLUGIN_ATTRS_TABLE_NAME);

        // The guard skips building the message string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("JDBCPluginAttributesRepositoryAccessor using " +
                         resolvedBRpluginAttrsTableName);
        }
    }

    /**
     * Resolve a simple fieldname using the connection's prefix.
     *
     * @param conn The JDBCRepositoryConnection.
     * @param fieldName The field name to resolve.
     */
    protected static String resolveFieldName(
            JDBCRepositoryConnection conn, String fieldName) {
        // Column names are resolved per call from the connection rather than once in the
        // constructor, because the prefix they depend on is taken from the connection passed in.
        return JDBCAccessorHelper.resolveFieldName(conn, fieldName);
    }

    /**
     * Adds the given plugin attribute to the repository.
     *
     * @param repositoryConnection The connection to use.
     * @param pluginAttribute The attribute to add.
     */
    public void addPluginAttributeImpl(RepositoryConnection repositoryConnection,
                                   PluginAttribute pluginAttribute)
        throws RepositoryException {
        // The cast requires a JDBCRepositoryConnection; any other RepositoryConnection fails here
        // with a ClassCastException before any SQL is built.
        Connection connection =
            ((JDBCRepositoryConnection)repositoryConnection)
            .getConnection();
        JDBCRepositoryConnection JDBCConnection =
            (JDBCRepositoryConnection) repositoryConnection;
        // The four column names are resolved in the same order they appear in the insert's column
        // list below.
        String projectField = resolveFieldName(JDBCConnection, "PROJECT");
        String nameField = resolveFieldName(JDBCConnection, "NAME");
        String attrNameField = resolveFieldName(JDBCConnection, "ATTRNAME");
        String attrValueField = resolveFieldName(JDBCConnection, "ATTRVALUE");


        // The column list and values list are paired by position: PROJECT gets the fixed
        // "#DefaultProject", NAME gets getName(), ATTRNAME gets getAttribute() and ATTRVALUE gets
        // getValue(). Each value goes through JDBCAccessorHelper.quoteValue because it is placed
        // into the SQL text rather than bound as a parameter.
        String query =
            "insert into " + resolvedBRpluginAttrsTableName + " (" +
            projectField + " , " +
            nameField + " , " +
            attrNameField + " , " +
            attrValueField + " )" +
            " values(" +
            JDBCAccessorHelper.quoteValue("#DefaultProject") + " , " +
            JDBCAccessorHelper.quoteValue(pluginAttribute.getName()) +
            " , " +
            JDBCAccessorHelper.quoteValue(pluginAttribute.getAttribute()) +
            ", " +
            JDBCAccessorHelper.quoteValue(pluginAttribute.getValue()) +
            " )";

        // The logged text contains the attribute values, since they are part of the query string.
        if (logger.isDebugEnabled()) {
            logger.debug(query);
        }

        // Starting at null lets the finally block tell whether createStatement succeeded before
        // closing.
        Statement statement = null;
        try {
            statement = connection.createStatement();
            // The update count is not checked, so the method returns normally whatever the
            // database reports as the number of rows inserted.
            statement.executeUpdate(query);
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            // The SQLException is logged and then wrapped, so callers only need to handle
            // RepositoryException.
            throw new JDBCRepositoryException(e);
        } finally {
            // An error while closing is only logged, so it never hides the exception from the
            // update or turns a successful insert into a failure.
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
            }
        }

    }

    /**
     * Removes the specified attribute from a plugin.
     * @param repositoryConnection The connection to use.
     * @param              pluginName   The name of the plugin.
     * @param              attributeName The name of the attribute.
     */
    public void removePluginAttributeImpl(RepositoryConnection repositoryConnection,
                                          String pluginName,
                                          String attributeName)
        throws RepositoryException {

        // A failed cast here happens before any statement is created, so nothing needs closing.
        Connection connection =
            ((JDBCRepositoryConnection)repositoryConnection)
            .getConnection();

        JDBCRepositoryConnection JDBCConnection =
            (JDBCRepositoryConnection) repositoryConnection;
        // ATTRVALUE is not resolved because the delete matches on the key columns only.
        String projectField = resolveFieldName(JDBCConnection, "PROJECT");
        String nameField = resolveFieldName(JDBCConnection, "NAME");
        String attrNameField = resolveFieldName(JDBCConnection, "ATTRNAME");


        // The row must match all three of project, plugin name and attribute name; when none
        // matches, executeUpdate removes nothing and the method still returns normally.
        String query =
            "delete from " +
            resolvedBRpluginAttrsTableName + " where " +
            projectField + " = " +
            JDBCAccessorHelper.quoteValue("#DefaultProject") + " and " +

            nameField + " = " +
            JDBCAccessorHelper.quoteValue(pluginName) + " and " +

            attrNameField + " = " +
            JDBCAccessorHelper.quoteValue(attributeName);

        if (logger.isDebugEnabled()) {
            logger.debug(query);
        }

        // Same create, run and close sequence as the insert, with the same error handling.
        Statement statement = null;
        try {
            statement = connection.createStatement();
            statement.executeUpdate(query);
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
            }
        }
    }


    /**
     * Retrieve the given attribute of the given plugin.
     *
     * @param              repositoryConnection The connection to use.
     * @param              pluginName   The name of the plugin.
     * @param              attributeName The name of the attribute.
     * @return             The pluginAttribute
     */
    public PluginAttribute retrievePluginAttributeImpl(
        RepositoryConnection repositoryConnection,
        String pluginName,
        String attributeName)
        throws RepositoryException {

        JDBCRepositoryConnection JDBCConnection =
            (JDBCRepositoryConnection) repositoryConnection;
        // Stays null unless a cache hit or a matching row sets it, and null is what the caller
        // receives when the attribute does not exist.
        PluginAttribute pa = null;
        // Builds the cache key from the plugin and attribute names, e.g. plugin "p" and attribute
        // "a" give "p/a".
        String name = pluginName + "/" + attributeName;

        // Attempt to retrieve the plugin attribute from the cache.
        if (pluginAttributeCache!= null) {
            // A hit returns the cached object itself without touching the database; a missing
            // attribute is never cached, so each lookup for it runs the query again.
            pa =
                (PluginAttribute) pluginAttributeCache.
                get(name);
            if (pa != null) {
                return pa;
            }
        }


        String projectField = resolveFieldName(JDBCConnection, "PROJECT");
        String nameField = resolveFieldName(JDBCConnection, "NAME");
        String attrNameField = resolveFieldName(JDBCConnection, "ATTRNAME");
        String attrValueField = resolveFieldName(JDBCConnection, "ATTRVALUE");


        // Only the value column is selected; the name and attribute of the result come from the
        // method's arguments.
        String query = "select " +
            " " +
            attrValueField +
            " from " +
            resolvedBRpluginAttrsTableName + " where " +
            projectField + " = " +
            JDBCAccessorHelper.
            quoteValue("#DefaultProject") + " and " +
            nameField + " = " +
            JDBCAccessorHelper.
            quoteValue(pluginName) +
            " and " +
            attrNameField + " = " +
            JDBCAccessorHelper.
            quoteValue(attributeName);

        if (logger.isDebugEnabled()) {
            logger.debug(query);
        }

        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            Connection connection =
                JDBCConnection.getConnection();
            // The statement is prepared from the complete text and has no parameters to bind.
            statement = connection.prepareStatement(query);
            resultSet = statement.executeQuery();

            // Only the first matching row is read; any further rows are ignored, and with no rows
            // the method falls through and returns null.
            if (resultSet.next()) {
                pa = new PluginAttribute();
                pa.setName(pluginName);
                pa.setAttribute(attributeName);
                // Column index 1 is the single ATTRVALUE column of the select.
                pa.setValue(resultSet.getString(1));

                if (pluginAttributeCache != null) {
                    // The key is rebuilt in the same "plugin/attribute" form as before the lookup,
                    // so a later call with the same names finds this entry.
                    name = pluginName + "/" + attributeName;
                    pluginAttributeCache.put(name, pa);
                }
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
            }
        }

        return pa;
    }


    /**
     * Retrieves all plugin attributes for all plugins.
     * @param repositoryConnection
     * @return Vector  The vector of PluginAttributes
     */
    public Vector retrieveAllPluginAttributesImpl(
        RepositoryConnection repositoryConnection)
        throws RepositoryException {

        JDBCRepositoryConnection JDBCConnection =
            (JDBCRepositoryConnection) repositoryConnection;
        // PROJECT is not resolved because this query does not filter by project, so rows of every
        // project are returned.
        String nameField = resolveFieldName(JDBCConnection, "NAME");
        String attrNameField = resolveFieldName(JDBCConnection, "ATTRNAME");
        String attrValueField = resolveFieldName(JDBCConnection, "ATTRVALUE");



// The select order fixes the column indexes read below: 1 is the attribute name, 2 the value and 3
// the plugin name.
String query = "select " +attrNameField+" , "+attrValueField+ " , "+
            nameField+" from "
            + resolvedBRpluginAttrsTableName;


        if (logger.isDebugEnabled()) {
            logger.debug(query);
        }

        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            Connection connection =
                JDBCConnection.getConnection();
            statement = connection.prepareStatement(query);
            resultSet = statement.executeQuery();
            // An empty table gives an empty Vector, never null.
            Vector v = new Vector();
            while (resultSet.next()) {
                PluginAttribute pa = new PluginAttribute();
                // Values are read by position, so any change to the select list above must be
                // matched here.
                pa.setAttribute(resultSet.getString(1));
                pa.setValue(resultSet.getString(2));
                pa.setName(resultSet.getString(3));
                v.add(pa);
            }
            // Returning from inside the try still runs the finally block, which closes the
            // statement.
            return v;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
            }
        }
    }


    /**
     * Retrieves all plugin attributes for a given plugin.
     * @param repositoryConnection
     * @param pluginName           The name of the plugin.
     * @return                     The vector of pluginAttributes
     */
    public Vector retrievePluginAttributesImpl(
        RepositoryConnection repositoryConnection,
        String pluginName)
        throws RepositoryException {

        JDBCRepositoryConnection JDBCConnection =
            (JDBCRepositoryConnection) repositoryConnection;
        // ATTRVALUE is resolved even though only the attribute name and value columns appear in
        // the select list; PROJECT and NAME are used in the filter.
        String projectField = resolveFieldName(JDBCConnection, "PROJECT");
        String nameField = resolveFieldName(JDBCConnection, "NAME");
        String attrNameField = resolveFieldName(JDBCConnection, "ATTRNAME");
        String attrValueField = resolveFieldName(JDBCConnection, "ATTRVALUE");


        // Rows are filtered to the default project and the given plugin name; attribute name and
        // value are the two selected columns.
        String query = "select " +attrNameField+" , "+attrValueField+ " from "
            + resolvedBRpluginAttrsTableName +" where "+projectField+" = "+
            JDBCAccessorHelper.quoteValue("#DefaultProject")+" and "+
            nameField+" = "+JDBCAccessorHelper.
            quoteValue(pluginName);

        if (logger.isDebugEnabled()) {
            logger.debug(query);
        }

        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            Connection connection =
                JDBCConnection.getConnection();
            statement = connection.prepareStatement(query);
            resultSet = statement.executeQuery();
            Vector vect = new Vector();

            // Each matching row becomes one PluginAttribute; a plugin with no stored attributes
            // yields an empty Vector.
            while (resultSet.next()) {
                PluginAttribute pa = new PluginAttribute();
                // The plugin name is not selected, so it is copied from the argument into every
                // result.
                pa.setName(pluginName);
                pa.setAttribute(resultSet.getString(1));
                pa.setValue(resultSet.getString(2));
                vect.add(pa);
            }
            return vect;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
            }
        }
    }

    /**
     * Enumerate through all plugin attributes for all
     * plugins.
     * @param connection The RepositoryConnection to use.
     * @return           The RepositoryEnumeration
     * @throws RepositoryException if there was a problem enumerating through
     *         the PluginAttributes in the repository.
     */
    public RepositoryEnumeration enumeratePluginAttributes(
        RepositoryConnection connection)
        throws RepositoryException {

        // All attributes are loaded into memory first, so the enumeration walks that list and
        // later changes to the table are not seen through it.
        Vector pluginAttributes = retrieveAllPluginAttributes(connection);
        return new CollectionRepositoryEnumeration(pluginAttributes);
    }


    // Loads the named class, turning a missing class into an error.
    static Class class$(String className) {
        try {
            // Class.forName both loads and initialises the class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried into the error, not the
            // exception itself as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
