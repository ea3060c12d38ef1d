package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;

import java.util.Collection;

/**
 * Stores, retrieves, renames, removes and lists the objects of one class in
 * a repository.
 */
public interface RepositoryObjectAccessor {

    /**
     * Returns the class of the objects this accessor supports.
     */
    public Class getSupportedClass();

    /**
     * Returns the accessors of the objects that belong to this accessor's
     * objects and go with them when they are renamed or removed, or null.
     */
    public Collection getDependentAccessors();

    /**
     * Returns the accessors of the objects that sit below this accessor's
     * objects, or null.
     */
    public Collection getHierarchicalAccessors();

    /**
     * Returns whether this accessor handles the object of an identity.
     */
    public boolean supports(RepositoryObjectIdentity identity);

    /**
     * Stores a new object.
     */
    public void addObject(RepositoryConnection connection,
                          RepositoryObject object)
            throws RepositoryException;

    /**
     * Stores an object over its earlier state.
     */
    public void updateObject(RepositoryConnection connection,
                             RepositoryObject object)
            throws RepositoryException;

    /**
     * Removes the object of an identity.
     */
    public void removeObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException;

    /**
     * Returns the object of an identity, or null if there is none.
     */
    public RepositoryObject retrieveObject(RepositoryConnection connection,
                                           RepositoryObjectIdentity identity)
            throws RepositoryException;

    /**
     * Gives a stored object a new name.
     */
    public void renameObject(RepositoryConnection connection,
                             RepositoryObject object, String newName)
            throws RepositoryException;

    /**
     * Stores a copy of the object of one identity under another.
     */
    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity srcIdentity,
                           RepositoryObjectIdentity dstIdentity)
            throws RepositoryException;

    /**
     * Enumerates the identities of the objects under a parent (null for the
     * top-level objects).
     */
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException;

    /**
     * Returns the objects under a parent (null for the top-level objects).
     */
    public Collection retrieveChildren(RepositoryConnection connection,
                                       RepositoryObjectIdentity parent)
            throws RepositoryException;

    /**
     * Locks the object of an identity against changes through other
     * connections.
     */
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException;

    /**
     * Unlocks the object of an identity.
     */
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException;
}
