package com.ixlaria.mcs.repository;

/**
 * Enumerates repository objects, identities or names; close it when done,
 * since it may hold resources of the repository.
 */
public interface RepositoryEnumeration {

    /**
     * Returns whether there is a next element.
     */
    public boolean hasNext() throws RepositoryException;

    /**
     * Returns the next element.
     */
    public Object next() throws RepositoryException;

    /**
     * Releases the resources of the enumeration.
     */
    public void close() throws RepositoryException;
}
