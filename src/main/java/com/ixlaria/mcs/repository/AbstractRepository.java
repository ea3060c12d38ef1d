package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Abstract Implementation of repository interface.
 *
 * Provides basic functionality needed by a repository implementation.
 */
public abstract class AbstractRepository
        implements Repository {
    /**
     * The revision identifier.
     *
     * This value is not currently used but is present to allow identification
     * of the object code.
     */
    private static String mark =
            "(c) Example Systems Ltd 2001. All Rights Reserved.";

    /**
     * @ixlaria-api-include-in InternalAPI
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(AbstractRepository.class);

    /**
     * The accessor manager for this repository, created on first use.
     */
    private volatile RepositoryAccessorManager repositoryAccessorManager;

    /**
     * Holds the version of the repository database.
     */
    private String version;

    /**
     * Set if the repository is to be terminated.
     */
    protected boolean terminating;

    /**
     * Set to true if the repository has been successfully terminated.
     */
    protected boolean terminated;

    /**
     * This method should be called by the connect
     * method of an implementation to ensure that
     * repository is in correct state to accept a connection.
     * @exception RepositoryException Thrown if the
     * repository is in the wrong state.
     */
    protected void checkStatus() throws RepositoryException {
        // terminating is checked first. connect, disconnect and terminate all fail once either
        // flag is set.
        if (terminating) {
            throw new RepositoryException(15);
        }
        if (terminated) {
            throw new RepositoryException(4);
        }
    }

    // Javadoc inherited from the interface.
    public RepositoryConnection connect ()
            throws RepositoryException {
        checkStatus();
        return openConnection();
    }

    // Javadoc inherited from the interface.
    public void disconnect (RepositoryConnection connection)
            throws RepositoryException {
        // Disconnecting after termination also throws. Connections must therefore be closed before
        // terminate is called.
        checkStatus();
        closeConnection(connection);
    }

    // Opens a new connection to the repository.
    protected abstract RepositoryConnection openConnection()
        throws RepositoryException;

    // Closes the supplied connection to the repository.
    protected abstract void closeConnection(RepositoryConnection connection)
        throws RepositoryException;

    // Javadoc inherited from the interface.
    public void terminate() throws RepositoryException {
        // A second call throws, because checkStatus then sees terminated. Only the flag is set
        // here; open connections are not closed.
        checkStatus();
        terminated = true;
    }

    RepositoryAccessorManager getRepositoryAccessorManager() {
        // The unsynchronised test skips the lock once the manager exists. The second test inside
        // the lock stops two threads from both creating one.
        if (repositoryAccessorManager == null) {
            synchronized (this) {
                if (repositoryAccessorManager == null) {
                    repositoryAccessorManager = createRepositoryAccessorManager();
                }
            }
        }
        return repositoryAccessorManager;
    }

    // Creates the manager holding this repository's accessors, called once on first use; see
    // RepositoryAccessorManager for how an implementation registers them.
    protected abstract RepositoryAccessorManager
            createRepositoryAccessorManager();

    protected void setVersion(String version) {
        this.version = version;
    }

    String getVersion() {
        return version;
    }
}
