package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryException;
import com.ixlaria.mcs.users.PolicyPreference;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The SQL helpers of the JDBC accessors.
 */
public final class JDBCAccessorHelper {

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(JDBCAccessorHelper.class);

    private JDBCAccessorHelper() {
    }

    /**
     * Returns a value as an SQL string literal, with each quote doubled; a
     * null value gives <code>null</code>.
     * @param value The value.
     */
    public static String quoteValue(String value) {
        // For example, O'Brien becomes 'O''Brien'. Null gives the bare keyword null, without
        // quotes.
        return value == null ? "null"
                : "'" + value.replace("'", "''") + "'";
    }

    /**
     * Returns the name in the database of a column, given its logical name.
     * @param connection The connection to the repository.
     * @param fieldName The logical name of the column.
     */
    public static String resolveFieldName(
            JDBCRepositoryConnection connection, String fieldName) {
        return connection.getJDBCRepository().getColumnName(fieldName);
    }

    /**
     * Inserts the row of an object, which is a policy preference, in the
     * default project.
     * @param connection The connection to the repository.
     * @param object The object.
     */
    public static void insert(JDBCRepositoryConnection connection,
                              Object object) throws RepositoryException {
        // Any object other than a PolicyPreference fails here with a ClassCastException, before
        // any SQL is built.
        PolicyPreference preference = (PolicyPreference) object;
        JDBCRepository repository = connection.getJDBCRepository();
        // The columns are listed in the same order as the values below, because execute binds the
        // values by position.
        String sql = "insert into "
                + repository.getTableName("VMPOLICYPREFERENCE") + " ("
                + repository.getColumnName("PROJECT") + " , "
                + repository.getColumnName("USERIDENTIFICATION") + " , "
                + repository.getColumnName("POLICYNAME") + " , "
                + repository.getColumnName("DEVICENAME") + " , "
                + repository.getColumnName("POLICYVALUE")
                + ") values (? , ? , ? , ? , ?)";
        // The project column always gets the default project name.
        execute(connection, sql, Arrays.asList(new String[] {
                JDBCRepository.DEFAULT_PROJECT_NAME,
                preference.getUserIdentification(),
                preference.getPolicyName(), preference.getDeviceName(),
                preference.getPolicyValue()}));
    }

    /**
     * Deletes the default project's rows of a type whose columns hold the
     * given values.
     * @param connection The connection to the repository.
     * @param key The values by property name; a property's column is its
     * name in upper case.
     * @param type The type of the rows; its table is VM and the type in
     * upper case.
     */
    public static void delete(JDBCRepositoryConnection connection,
                              Hashtable key, String type)
            throws RepositoryException {
        JDBCRepository repository = connection.getJDBCRepository();
        List values = new ArrayList();
        // The project value goes first because its placeholder comes first in the where clause.
        values.add(JDBCRepository.DEFAULT_PROJECT_NAME);
        StringBuffer sql = new StringBuffer("delete from ")
                .append(repository.getTableName("VM" + type.toUpperCase()))
                .append(" where ").append(repository.getColumnName("PROJECT"))
                .append(" = ?");
        // Each entry appends its column and its value together, so the placeholders and values
        // stay aligned whatever order the Hashtable yields. An empty key deletes every row of the
        // type in the default project.
        for (Iterator i = key.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            sql.append(" and ").append(repository.getColumnName(
                    ((String) entry.getKey()).toUpperCase())).append(" = ?");
            values.add(entry.getValue());
        }
        execute(connection, sql.toString(), values);
    }

    /**
     * Runs an update statement with the given values for its parameters.
     */
    private static void execute(JDBCRepositoryConnection connection,
                                String sql, List values)
            throws RepositoryException {
        // The check means the SQL and the values are only concatenated when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug(sql + " " + values);
        }
        PreparedStatement statement = null;
        try {
            statement = connection.getConnection().prepareStatement(sql);
            for (int i = 0; i < values.size(); i++) {
                // JDBC parameter indexes start at 1, so value i binds to parameter i + 1.
                statement.setObject(i + 1, values.get(i));
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        } finally {
            // A failure to close is logged and not thrown, so it never replaces the statement's
            // own exception or a successful update.
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
            }
        }
    }
}
