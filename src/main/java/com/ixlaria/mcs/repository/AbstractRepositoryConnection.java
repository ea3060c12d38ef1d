package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * Abstract Implementation of the repository connection interface.
 * <p>
 * Provides basic functionality for maintaining the repository connection.
 * </p>
 */
public abstract class AbstractRepositoryConnection
        implements RepositoryConnection {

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
            LocalizationFactory.createLogger(AbstractRepositoryConnection.class);

    /**
     * References the Repository of which this is a connection back to.
     */
    private Repository repository;

    /**
     * Dictates whether add and update methods
     * should automatically copy their parameters.
     */
    private boolean cacheObject;

    /**
     * Dictate whether allocated objects as well as
     * retrieved objects should be cached.
     */
    private boolean cacheRetrievedObjects;

    /**
     * The repository is kept for disconnect. No null check is made, so a null repository only
     * fails when disconnect is called.
     */
    public AbstractRepositoryConnection(Repository repository) {
        this.repository = repository;
    }

    // Javadoc inherited from the interface.
    public Repository getRepository() {
        return this.repository;
    }

    // Javadoc inherited from the interface.
    public void disconnect () throws RepositoryException {
        if (logger.isDebugEnabled()) {
            logger.debug("Disconnecting " + this);
        }

        // The call is delegated to the owning repository. If it throws, the exception propagates
        // and the "Disconnected" message is not logged.
        repository.disconnect(this);

        if (logger.isDebugEnabled()) {
            logger.debug("Disconnected " + this);
        }
    }

    // Javadoc inherited from the interface.
    public boolean cacheObject() {
        return cacheObject;
    }

    /**
     * Both caching flags start as false and are changed only through these setters.
     */
    public void setCacheObject(final boolean cacheObject) {
        this.cacheObject = cacheObject;
    }

    // Javadoc inherited from the interface.
    public boolean cacheRetrievedObjects() {
        return cacheRetrievedObjects;
    }

    // Javadoc inherited from the interface.
    public void setCacheRetrievedObjects(final boolean cacheRetrievedObjects) {
        this.cacheRetrievedObjects = cacheRetrievedObjects;
    }

   public abstract RepositoryConnection getUnderLyingConnection()
        throws RepositoryException;

    /**
     * Finds the connection of the requested type.
     * @param connectionType constant representing which type of connection to 
     * retrieve.
     * @return retrieved connection.
     */
   public abstract RepositoryConnection findRepositoryConnection(RepositoryConnectionType connectionType) throws RepositoryException;

   public abstract String getRepositoryConnectionName();

   public abstract boolean isConnected() throws RepositoryException;

   public abstract boolean supportsOperationSets();

   public abstract boolean beginOperationSet() throws RepositoryException;

   public abstract boolean endOperationSet() throws RepositoryException;

   public abstract boolean abortOperationSet() throws RepositoryException;

}
