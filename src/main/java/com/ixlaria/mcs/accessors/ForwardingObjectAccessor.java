package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;

import java.util.Collection;
import java.util.Collections;

/**
 * An accessor for one object class that forwards each call to the accessor
 * the connection's repository registered for that class (see
 * {@link RepositoryAccessorManager}). Where the repository registered none,
 * it holds no such objects: a call then does nothing, or returns null or an
 * empty result.
 */
public class ForwardingObjectAccessor implements RepositoryObjectAccessor {

    /**
     * The class of the objects.
     */
    private Class supportedClass;

    /**
     * The dependent accessors, or null.
     */
    private Collection dependentAccessors;

    /**
     * The hierarchical accessors, or null.
     */
    private Collection hierarchicalAccessors;

    /**
     * Returns an accessor for a class.
     * @param supportedClass The class of the objects.
     * @param dependentAccessors The dependent accessors, or null.
     * @param hierarchicalAccessors The hierarchical accessors, or null.
     */
    public static ForwardingObjectAccessor getInstance(
            Class supportedClass, Collection dependentAccessors,
            Collection hierarchicalAccessors) {
        // A new instance on every call; instances are not shared.
        return new ForwardingObjectAccessor(supportedClass,
                dependentAccessors, hierarchicalAccessors);
    }

    /**
     * Creates an accessor for a class.
     * @param supportedClass The class of the objects.
     * @param dependentAccessors The dependent accessors, or null.
     * @param hierarchicalAccessors The hierarchical accessors, or null.
     */
    protected ForwardingObjectAccessor(Class supportedClass,
                                       Collection dependentAccessors,
                                       Collection hierarchicalAccessors) {
        // The collections are kept as given, null included, and the getters return them as they
        // are.
        this.supportedClass = supportedClass;
        this.dependentAccessors = dependentAccessors;
        this.hierarchicalAccessors = hierarchicalAccessors;
    }

    /**
     * Returns the accessor the connection's repository registered for the
     * class, or null.
     */
    private RepositoryObjectAccessor getAccessor(
            RepositoryConnection connection) {
        // Looked up on every call, so one instance serves connections to different repositories.
        return RepositoryAccessorManager.getAccessor(connection,
                supportedClass);
    }

    // Javadoc inherited from the interface.
    public Class getSupportedClass() {
        return supportedClass;
    }

    // Javadoc inherited from the interface.
    public Collection getDependentAccessors() {
        return dependentAccessors;
    }

    // Javadoc inherited from the interface.
    public Collection getHierarchicalAccessors() {
        return hierarchicalAccessors;
    }

    /**
     * Returns whether the identity is of the supported class.
     */
    public boolean supports(RepositoryObjectIdentity identity) {
        // The classes are compared with ==, so identities of subclasses are not supported.
        return identity.getObjectClass() == supportedClass;
    }

    // Javadoc inherited from the interface.
    public void addObject(RepositoryConnection connection,
                          RepositoryObject object)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        // With no registered accessor, the add silently does nothing: nothing is stored and no
        // exception is raised.
        if (accessor != null) {
            accessor.addObject(connection, object);
        }
    }

    // Javadoc inherited from the interface.
    public void updateObject(RepositoryConnection connection,
                             RepositoryObject object)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        if (accessor != null) {
            accessor.updateObject(connection, object);
        }
    }

    // Javadoc inherited from the interface.
    public void removeObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        if (accessor != null) {
            accessor.removeObject(connection, identity);
        }
    }

    // Javadoc inherited from the interface.
    public RepositoryObject retrieveObject(RepositoryConnection connection,
                                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        // Null here cannot be told apart from an object that was not found.
        return accessor == null
                ? null : accessor.retrieveObject(connection, identity);
    }

    // Javadoc inherited from the interface.
    public void renameObject(RepositoryConnection connection,
                             RepositoryObject object, String newName)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        if (accessor != null) {
            accessor.renameObject(connection, object, newName);
        }
    }

    // Javadoc inherited from the interface.
    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity srcIdentity,
                           RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        if (accessor != null) {
            accessor.copyObject(connection, srcIdentity, dstIdentity);
        }
    }

    // Javadoc inherited from the interface.
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        // A new empty enumeration each time, so closing it affects no one else.
        return accessor == null ? AccessorHelper.getEmptyEnumeration()
                : accessor.enumerateObjectIdentities(connection, parent);
    }

    // Javadoc inherited from the interface.
    public Collection retrieveChildren(RepositoryConnection connection,
                                       RepositoryObjectIdentity parent)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        // EMPTY_LIST is immutable, so callers must not add to the result.
        return accessor == null ? Collections.EMPTY_LIST
                : accessor.retrieveChildren(connection, parent);
    }

    // Javadoc inherited from the interface.
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        // With no registered accessor no lock is taken, and nothing tells the caller so.
        if (accessor != null) {
            accessor.lockObject(connection, identity);
        }
    }

    // Javadoc inherited from the interface.
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        RepositoryObjectAccessor accessor = getAccessor(connection);
        // As for lock: with no registered accessor this does nothing.
        if (accessor != null) {
            accessor.unlockObject(connection, identity);
        }
    }
}
