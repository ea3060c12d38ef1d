package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.synergetics.cache.GenericCache;

import java.util.Collection;

/**
 * The base of the JDBC and XML accessors: the public calls do the work
 * through the protected *Impl methods that each accessor implements, and
 * keep an optional cache of objects by identity.
 * <p>
 * A retrieve is answered from the cache when it holds the identity. Objects
 * go into the cache as the connection says: a copy of each object added or
 * updated when {@link RepositoryConnection#cacheObject} is true, a copy of
 * each object retrieved when {@link RepositoryConnection#cacheRetrievedObjects}
 * is true. Removing or renaming an object drops it from the cache.
 * </p>
 */
public abstract class AbstractCachingAccessor
        implements RepositoryObjectAccessor {

    /**
     * The cache of objects by identity, or null for none.
     */
    private GenericCache cache;

    /**
     * Sets the cache of objects by identity; null for none.
     */
    public void setCache(GenericCache cache) {
        // The old cache is not cleared here; its entries are just no longer read or written by
        // this accessor.
        this.cache = cache;
    }

    /**
     * Empties the cache, so that objects are read from the repository
     * again.
     */
    public void refreshCache() {
        // With no cache this does nothing. Only cached copies are dropped; the repository is not
        // touched.
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns null: these accessors have no hierarchical accessors.
     */
    public Collection getHierarchicalAccessors() {
        // Null rather than an empty collection, so callers must check for null before iterating.
        return null;
    }

    /**
     * Returns whether the identity is of the supported class.
     */
    public boolean supports(RepositoryObjectIdentity identity) {
        // The classes are compared with ==, so an identity of a subclass of the supported class is
        // not supported.
        return identity.getObjectClass() == getSupportedClass();
    }

    // Javadoc inherited from the interface.
    public void addObject(RepositoryConnection connection,
                          RepositoryObject object)
            throws RepositoryException {
        // The repository is written first, so if it throws, the cache is left as it was and never
        // holds an object that was not stored.
        addObjectImpl(connection, object);
        cacheStored(connection, object);
    }

    // Javadoc inherited from the interface.
    public void updateObject(RepositoryConnection connection,
                             RepositoryObject object)
            throws RepositoryException {
        // As for add: a failed update leaves the cache untouched.
        updateObjectImpl(connection, object);
        cacheStored(connection, object);
    }

    // Javadoc inherited from the interface.
    public void removeObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        // If the repository removal throws, the cached copy stays and is still returned by
        // retrieves.
        removeObjectImpl(connection, identity);
        if (cache != null) {
            cache.remove(identity);
        }
    }

    // Javadoc inherited from the interface.
    public RepositoryObject retrieveObject(RepositoryConnection connection,
                                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        RepositoryObject object = null;
        if (cache != null) {
            // A hit returns a fresh clone each time, so a caller changing the result cannot change
            // the cached copy.
            object = (RepositoryObject) cache.get(identity);
            if (object != null) {
                object = (RepositoryObject) object.clone();
            }
        }
        // A null result from the repository is not cached, so an absent object is looked up in the
        // repository on every call.
        if (object == null) {
            object = retrieveObjectImpl(connection, identity);
            if (object != null && cache != null
                    && connection.cacheRetrievedObjects()) {
                // The clone is cached, not the returned object, so later changes by the caller do
                // not leak into the cache.
                cache.put(identity, object.clone());
            }
        }
        return object;
    }

    // Javadoc inherited from the interface.
    public void renameObject(RepositoryConnection connection,
                             RepositoryObject object, String newName)
            throws RepositoryException {
        RepositoryObjectIdentity identity = object.getIdentity();
        renameObjectImpl(connection, identity, newName);
        // The renamed object is not cached; it is read from the repository on the next retrieve.
        if (cache != null) {
            cache.remove(identity);
        }
    }

    // Javadoc inherited from the interface.
    public Collection retrieveChildren(RepositoryConnection connection,
                                       RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Children bypass the cache: they are never read from it or put in it.
        return retrieveChildrenImpl(connection, parent);
    }

    /**
     * Puts a copy of an added or updated object in the cache if the
     * connection says so, else drops the cached one.
     */
    private void cacheStored(RepositoryConnection connection,
                             RepositoryObject object) {
        if (cache != null) {
            if (connection.cacheObject()) {
                cache.put(object.getIdentity(), object.clone());
            } else {
                // Dropping the entry keeps a later retrieve from returning the state from before
                // this add or update.
                cache.remove(object.getIdentity());
            }
        }
    }

    /**
     * Returns the identities of the objects under a parent (null for the
     * top-level objects).
     */
    public abstract Collection retrieveObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException;

    /**
     * Stores a new object in the repository.
     */
    protected abstract void addObjectImpl(RepositoryConnection connection,
                                          RepositoryObject object)
            throws RepositoryException;

    /**
     * Stores an object over its earlier state in the repository.
     */
    protected abstract void updateObjectImpl(RepositoryConnection connection,
                                             RepositoryObject object)
            throws RepositoryException;

    /**
     * Removes the object of an identity from the repository.
     */
    protected abstract void removeObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity)
            throws RepositoryException;

    /**
     * Reads the object of an identity from the repository, or null.
     */
    protected abstract RepositoryObject retrieveObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity)
            throws RepositoryException;

    /**
     * Gives the object of an identity a new name in the repository.
     */
    protected abstract void renameObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity, String newName)
            throws RepositoryException;

    /**
     * Removes every object under a parent from the repository.
     */
    protected abstract void removeChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException;

    /**
     * Reads the objects under a parent from the repository.
     */
    protected abstract Collection retrieveChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException;

    /**
     * Moves every object under one parent to another in the repository.
     */
    protected abstract void renameChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity srcParent,
            RepositoryObjectIdentity dstParent)
            throws RepositoryException;
}
