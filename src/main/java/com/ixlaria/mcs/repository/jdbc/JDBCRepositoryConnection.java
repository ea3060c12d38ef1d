package com.ixlaria.mcs.repository.jdbc;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.AbstractRepositoryConnection;
import com.ixlaria.mcs.repository.InternalProject;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryConnectionType;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * A connection to a JDBC repository over one database connection. An
 * operation set is a transaction.
 */
public class JDBCRepositoryConnection extends AbstractRepositoryConnection {

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(JDBCRepositoryConnection.class);

    /**
     * The database connection.
     */
    private Connection connection;

    /**
     * Creates a connection to a repository.
     * @param repository The repository.
     * @param connection The connection to its database.
     */
    public JDBCRepositoryConnection(JDBCRepository repository,
                                    Connection connection) {
        // The repository is typed as a JDBCRepository here, which keeps the cast in
        // getJDBCRepository valid.
        super(repository);
        this.connection = connection;
    }

    /**
     * Returns the database connection.
     */
    public Connection getConnection() {
        return connection;
    }

    /**
     * Returns the repository of this connection.
     */
    public JDBCRepository getJDBCRepository() {
        // The cast holds because the only constructor takes a JDBCRepository.
        return (JDBCRepository) getRepository();
    }

    /**
     * Returns the repository whose default project the accessors list:
     * this connection's own.
     */
    public JDBCRepository getLocalRepository() {
        return getJDBCRepository();
    }

    /**
     * Returns the project of an identity, the default project when it
     * names none.
     */
    public InternalProject getProject(RepositoryObjectIdentity identity) {
        Project project = identity.getProject();
        // An identity with no project gets the repository's default project, whose PROJECT value
        // is #DefaultProject.
        if (project == null) {
            return getJDBCRepository().getDefaultProject();
        }
        // An InternalProject is returned as it is. getProjectName then needs its policy source to
        // be a JDBCPolicySource; the other two branches always supply one.
        if (project instanceof InternalProject) {
            return (InternalProject) project;
        }
        // A new project is built on every call, with the project's name as both its name and its
        // PROJECT value. Two calls never return the same object.
        return new InternalProject(project.getName(),
                new JDBCPolicySource(project.getName()));
    }

    /**
     * Returns the name in the PROJECT columns of an identity's project.
     */
    public String getProjectName(RepositoryObjectIdentity identity) {
        // For example, an identity with no project gives "#DefaultProject".
        return ((JDBCPolicySource) getProject(identity).getPolicySource())
                .getName();
    }

    /**
     * Locks an object against other connections of the repository.
     * @param className The name of the object's class.
     * @param objectName The name of the object.
     * @param uniqueKey The rest of the object's key, or null.
     * @exception RepositoryException Thrown if another connection holds
     * the lock.
     */
    public void lock(String className, String objectName, String uniqueKey)
            throws RepositoryException {
        // A null uniqueKey stays in the list as an element. The key [class, name, null] is
        // therefore its own lock, separate from any key that has a unique part.
        getJDBCRepository().lock(this,
                Arrays.asList(new String[] {className, objectName, uniqueKey}));
    }

    /**
     * Releases the lock of an object that this connection holds.
     * @param className The name of the object's class.
     * @param objectName The name of the object.
     * @param uniqueKey The rest of the object's key, or null.
     */
    public void unlock(String className, String objectName,
                       String uniqueKey) {
        // The list must match the one built by lock element for element, or nothing is released.
        getJDBCRepository().unlock(this,
                Arrays.asList(new String[] {className, objectName, uniqueKey}));
    }

    /**
     * Returns this connection: it has no connection beneath it.
     */
    public RepositoryConnection getUnderLyingConnection() {
        return this;
    }

    /**
     * Returns this connection for a local one, else null.
     */
    public RepositoryConnection findRepositoryConnection(
            RepositoryConnectionType connectionType) {
        // == is enough because LOCAL is the only instance of its type; any other type gives null.
        return connectionType == RepositoryConnectionType.LOCAL ? this : null;
    }

    /**
     * Returns the JDBC URL of the database.
     */
    public String getRepositoryConnectionName() {
        // The URL serves as the name, so all connections to one database report the same name.
        return getJDBCRepository().getURL();
    }

    // Javadoc inherited.
    public boolean isConnected() throws RepositoryException {
        try {
            // isClosed reports only whether close was called, not whether the database still
            // answers.
            return !connection.isClosed();
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }

    /**
     * Returns true: an operation set is a transaction.
     */
    public boolean supportsOperationSets() {
        return true;
    }

    /**
     * Starts a transaction.
     */
    public boolean beginOperationSet() throws RepositoryException {
        try {
            // With auto-commit off, the statements that follow form one transaction, ended by
            // endOperationSet or abortOperationSet.
            connection.setAutoCommit(false);
            return true;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }

    /**
     * Commits the transaction.
     */
    public boolean endOperationSet() throws RepositoryException {
        try {
            // The commit comes before auto-commit goes back on; if the commit throws, auto-commit
            // stays off.
            connection.commit();
            // This restores one transaction per statement for work done outside operation sets.
            connection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }

    /**
     * Rolls the transaction back.
     */
    public boolean abortOperationSet() throws RepositoryException {
        try {
            // Rolling back first leaves nothing pending, since switching auto-commit on commits
            // any open transaction.
            connection.rollback();
            connection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        }
    }
}
