package com.ixlaria.mcs.repository;

/**
 * A connection to a repository, through which the accessors reach its
 * objects.
 */
public interface RepositoryConnection {

    /**
     * Returns the repository of this connection.
     */
    public Repository getRepository();

    /**
     * Closes this connection through its repository.
     * @exception RepositoryException Thrown if the connection can't be
     * closed.
     */
    public void disconnect() throws RepositoryException;

    /**
     * Returns whether the caching accessors keep a copy of each object
     * added or updated through this connection in their caches.
     */
    public boolean cacheObject();

    /**
     * Returns whether the caching accessors keep each object retrieved
     * through this connection in their caches.
     */
    public boolean cacheRetrievedObjects();

    /**
     * Sets whether the caching accessors keep each object retrieved through
     * this connection in their caches.
     */
    public void setCacheRetrievedObjects(boolean cacheRetrievedObjects);
}
