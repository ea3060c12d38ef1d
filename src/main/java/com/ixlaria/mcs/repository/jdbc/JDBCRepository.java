package com.ixlaria.mcs.repository.jdbc;

import com.ixlaria.mcs.accessors.jdbc.JDBCAssetGroupAccessor;
import com.ixlaria.mcs.accessors.jdbc.JDBCAudioAssetAccessor;
import com.ixlaria.mcs.accessors.jdbc.JDBCConvertibleImageAssetAccessor;
import com.ixlaria.mcs.accessors.jdbc.JDBCDeviceThemeAccessor;
import com.ixlaria.mcs.accessors.jdbc.JDBCNullDeviceAudioAssetAccessor;
import com.ixlaria.mcs.accessors.jdbc.JDBCNullDeviceTextAssetAccessor;
import com.ixlaria.mcs.accessors.jdbc.JDBCRolloverImageComponentAccessor;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.AbstractRepository;
import com.ixlaria.mcs.repository.InternalProject;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A repository keeping its policies in the tables of a database, reached
 * through a JDBC URL. The tables are created by the schema shipped beside
 * this class (<code>schema.sql</code>).
 */
public class JDBCRepository extends AbstractRepository {

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(JDBCRepository.class);

    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(JDBCRepository.class);

    /**
     * The database used when no other is given.
     */
    public static final String DEFAULT_URL =
            "jdbc:postgresql://127.0.0.1:5432/test";

    /**
     * The name of the default project in the PROJECT columns.
     */
    public static final String DEFAULT_PROJECT_NAME = "#DefaultProject";

    /**
     * The JDBC URL of the database.
     */
    private String url;

    /**
     * The project of the identities that name none.
     */
    private InternalProject defaultProject = new InternalProject(
            DEFAULT_PROJECT_NAME, new JDBCPolicySource(DEFAULT_PROJECT_NAME));

    /**
     * The connection holding each lock, by the lock's key.
     */
    private Map locks = new HashMap();

    /**
     * Creates a repository on a database.
     * @param url The JDBC URL of the database, for instance
     * {@link #DEFAULT_URL}.
     */
    public JDBCRepository(String url) {
        this.url = url;
    }

    /**
     * Returns the name in the database of a table, given its logical name
     * (such as VMASSETGROUP); the database's search path finds it.
     */
    public String getTableName(String name) {
        // Logical names pass through unchanged, so statements use bare table names that the search
        // path resolves.
        return name;
    }

    /**
     * Returns the name in the database of a column, given its logical name.
     */
    public String getColumnName(String name) {
        // Columns are treated the same way: the logical name is the column's name in the database.
        return name;
    }

    /**
     * Returns the project of the identities that name none.
     */
    public InternalProject getDefaultProject() {
        return defaultProject;
    }

    /**
     * Returns the JDBC URL of the database.
     */
    String getURL() {
        // This is package-private; the connection reports the URL as its name.
        return url;
    }

    // Javadoc inherited.
    protected RepositoryConnection openConnection()
            throws RepositoryException {
        try {
            // Every call opens a new database connection through DriverManager; nothing here pools
            // or reuses them.
            return new JDBCRepositoryConnection(this,
                    DriverManager.getConnection(url));
        } catch (SQLException e) {
            // The SQL failure is logged here and is also carried as the cause of the thrown
            // exception.
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }

    // Javadoc inherited.
    protected void closeConnection(RepositoryConnection connection)
            throws RepositoryException {
        // Only connections opened by this repository are accepted; the cast fails for any other
        // kind.
        try {
            ((JDBCRepositoryConnection) connection).getConnection().close();
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }

    /**
     * Registers the accessors of the objects this repository keeps. The
     * component accessors are not among them, so the asset accessors get
     * no parent accessor.
     */
    protected RepositoryAccessorManager createRepositoryAccessorManager() {
        // Each call builds a new manager with new accessor instances, all bound to this
        // repository.
        RepositoryAccessorManager manager = new RepositoryAccessorManager();
        manager.addAccessor(new JDBCAssetGroupAccessor(this));
        manager.addAccessor(new JDBCRolloverImageComponentAccessor(this));
        manager.addAccessor(new JDBCAudioAssetAccessor(null, this));
        manager.addAccessor(new JDBCConvertibleImageAssetAccessor(null, this));
        manager.addAccessor(new JDBCNullDeviceAudioAssetAccessor(null, this));
        manager.addAccessor(new JDBCNullDeviceTextAssetAccessor(null, this));
        manager.addAccessor(new JDBCDeviceThemeAccessor(null, this));
        return manager;
    }

    /**
     * Gives a connection the lock of a key, unless another connection
     * holds it.
     * @param connection The connection taking the lock.
     * @param key The key of the lock.
     * @exception RepositoryException Thrown if another connection holds it.
     */
    synchronized void lock(JDBCRepositoryConnection connection, List key)
            throws RepositoryException {
        // Keys are Lists, and Lists compare by their elements. Two separate lists holding the same
        // class, object and unique key therefore name the same lock. The map is touched only
        // inside these synchronized methods.
        Object holder = locks.get(key);
        // The holder may take its own lock again. That only puts the same entry back and keeps no
        // count, so one unlock releases it.
        if (holder != null && holder != connection) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "repository-object-locked", key));
        }
        // This also runs when this connection already holds the key.
        locks.put(key, connection);
    }

    /**
     * Releases the lock of a key if the connection holds it.
     * @param connection The connection releasing the lock.
     * @param key The key of the lock.
     */
    synchronized void unlock(JDBCRepositoryConnection connection, List key) {
        // A connection that doesn't hold the lock, or a key that isn't locked, leaves the map
        // unchanged.
        if (locks.get(key) == connection) {
            locks.remove(key);
        }
    }
}
