package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A named group of accessors, which are its hierarchical accessors. A call
 * for an object goes to the first accessor that supports its identity; a
 * listing covers every accessor's top-level objects.
 * <p>
 * Its supported class is {@link RepositoryObjectAccessor} itself, standing
 * for no single object class.
 * </p>
 */
public class CompoundAccessor implements RepositoryObjectAccessor {

    /**
     * The name of the group.
     */
    private String name;

    /**
     * The accessors, in order.
     */
    private List accessors;

    /**
     * Creates a group of one accessor.
     * @param name The name of the group.
     * @param accessor The accessor.
     */
    public CompoundAccessor(String name, RepositoryObjectAccessor accessor) {
        // Wrapping the accessor in an array lets both constructors share one path.
        this(name, new RepositoryObjectAccessor[]{accessor});
    }

    /**
     * Creates a group of accessors.
     * @param name The name of the group.
     * @param accessors The accessors, in order.
     */
    public CompoundAccessor(String name,
                            RepositoryObjectAccessor[] accessors) {
        this.name = name;
        // Arrays.asList is backed by the array: the list has a fixed size, and writes to the
        // caller's array show up in the group.
        this.accessors = Arrays.asList(accessors);
    }

    /**
     * Returns the name of the group.
     */
    public String getSupportedName() {
        return name;
    }

    /**
     * Returns {@link RepositoryObjectAccessor}, standing for no single
     * object class.
     */
    public Class getSupportedClass() {
        // ExternalRepositoryPluginAccessor returns the same class, so supported classes alone
        // cannot tell the two apart.
        return RepositoryObjectAccessor.class;
    }

    /**
     * Returns null: the accessors of the group are hierarchical.
     */
    public Collection getDependentAccessors() {
        // Null rather than an empty collection, so callers must check for null.
        return null;
    }

    /**
     * Returns the accessors of the group.
     */
    public Collection getHierarchicalAccessors() {
        // The group's own list is returned, not a copy; its add and remove throw
        // UnsupportedOperationException.
        return accessors;
    }

    /**
     * Returns whether an accessor of the group supports the identity.
     */
    public boolean supports(RepositoryObjectIdentity identity) {
        return find(identity) != null;
    }

    /**
     * Returns the first accessor of the group that supports the identity,
     * or null.
     */
    private RepositoryObjectAccessor find(RepositoryObjectIdentity identity) {
        // Order matters: when two accessors support the same identity, the earlier one gets every
        // call.
        for (Iterator i = accessors.iterator(); i.hasNext();) {
            RepositoryObjectAccessor accessor =
                    (RepositoryObjectAccessor) i.next();
            if (accessor.supports(identity)) {
                return accessor;
            }
        }
        return null;
    }

    /**
     * Returns the first accessor of the group that supports the identity.
     * @exception IllegalArgumentException Thrown if none does.
     */
    private RepositoryObjectAccessor get(RepositoryObjectIdentity identity) {
        RepositoryObjectAccessor accessor = find(identity);
        if (accessor == null) {
            // An unchecked exception, not a RepositoryException, so callers catching only
            // RepositoryException do not see it.
            throw new IllegalArgumentException("No accessor of " + name
                    + " supports " + identity);
        }
        return accessor;
    }

    // Javadoc inherited from the interface.
    public void addObject(RepositoryConnection connection,
                          RepositoryObject object)
            throws RepositoryException {
        get(object.getIdentity()).addObject(connection, object);
    }

    // Javadoc inherited from the interface.
    public void updateObject(RepositoryConnection connection,
                             RepositoryObject object)
            throws RepositoryException {
        get(object.getIdentity()).updateObject(connection, object);
    }

    // Javadoc inherited from the interface.
    public void removeObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        get(identity).removeObject(connection, identity);
    }

    // Javadoc inherited from the interface.
    public RepositoryObject retrieveObject(RepositoryConnection connection,
                                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        // Through get, so an unsupported identity throws rather than returning null.
        return get(identity).retrieveObject(connection, identity);
    }

    // Javadoc inherited from the interface.
    public void renameObject(RepositoryConnection connection,
                             RepositoryObject object, String newName)
            throws RepositoryException {
        get(object.getIdentity()).renameObject(connection, object, newName);
    }

    // Javadoc inherited from the interface.
    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity srcIdentity,
                           RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {
        get(srcIdentity).copyObject(connection, srcIdentity, dstIdentity);
    }

    /**
     * Enumerates the identities of every accessor's top-level objects; the
     * parent is ignored.
     */
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Each accessor is asked with a null parent, and its identities follow those of the
        // accessors before it.
        CompoundEnumeration compound = new CompoundEnumeration();
        for (Iterator i = accessors.iterator(); i.hasNext();) {
            compound.add(((RepositoryObjectAccessor) i.next())
                    .enumerateObjectIdentities(connection, null));
        }
        return compound;
    }

    /**
     * Returns every accessor's top-level objects; the parent is ignored.
     */
    public Collection retrieveChildren(RepositoryConnection connection,
                                       RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Results are concatenated in accessor order and duplicates are kept. If one accessor
        // throws, the results gathered so far are lost.
        List children = new ArrayList();
        for (Iterator i = accessors.iterator(); i.hasNext();) {
            children.addAll(((RepositoryObjectAccessor) i.next())
                    .retrieveChildren(connection, null));
        }
        return children;
    }

    // Javadoc inherited from the interface.
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        get(identity).lockObject(connection, identity);
    }

    // Javadoc inherited from the interface.
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        get(identity).unlockObject(connection, identity);
    }
}
