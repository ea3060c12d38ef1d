package com.ixlaria.mcs.repository;

/**
 * A store of policy objects, reached through its connections.
 */
public interface Repository {

    /**
     * Opens a connection to the repository.
     * @return The new connection.
     * @exception RepositoryException Thrown if the repository is terminated
     * or the connection can't be opened.
     */
    public RepositoryConnection connect() throws RepositoryException;

    /**
     * Closes a connection of the repository.
     * @param connection The connection to close.
     * @exception RepositoryException Thrown if the repository is terminated
     * or the connection can't be closed.
     */
    public void disconnect(RepositoryConnection connection)
            throws RepositoryException;

    /**
     * Terminates the repository: it accepts no more calls.
     * @exception RepositoryException Thrown if the repository is already
     * terminated.
     */
    public void terminate() throws RepositoryException;
}
