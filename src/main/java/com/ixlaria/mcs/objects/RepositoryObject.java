package com.ixlaria.mcs.objects;

/**
 * An object kept in a repository.
 */
public interface RepositoryObject {

    /**
     * Returns the identity of the object, which the accessors use to find
     * it.
     */
    public RepositoryObjectIdentity getIdentity();

    /**
     * Returns a copy of the object.
     */
    public Object clone();
}
