package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.accessors.RepositoryObjectAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Holds the accessors of one repository, each under the index of the object
 * class it supports.
 * <p>
 * Indices are given out once per class for the whole process, so a manager
 * such as {@link ApplicationPropertiesManager} looks its index up once and
 * asks every repository for the accessor at it.
 * </p>
 * <p>
 * A repository registers its accessors when {@link AbstractRepository}
 * first asks for its manager:
 * </p>
 * <pre>
 * protected RepositoryAccessorManager createRepositoryAccessorManager() {
 *     RepositoryAccessorManager manager = new RepositoryAccessorManager();
 *     manager.addAccessor(new XMLApplicationPropertiesAccessor());
 *     return manager;
 * }
 * </pre>
 */
public class RepositoryAccessorManager {

    /**
     * The index of each class that has one, as an Integer.
     */
    private static final Map classToIndex = new HashMap();

    /**
     * The accessors of the repository, at the indices of their classes;
     * null where none is registered.
     */
    private final Vector accessors = new Vector();

    /**
     * Returns the index of an object class, giving it the next free index
     * the first time it is asked for.
     * @param objectClass The class of the objects.
     * @return The index of the class.
     */
    public static synchronized int getAccessorIndex(Class objectClass) {
        // Static and synchronized, because indices are shared by every repository in the process.
        Integer index = (Integer) classToIndex.get(objectClass);
        if (index == null) {
            // The next index is the current map size, so the first class gets 0 and the second 1.
            // Indices are dense and never reused.
            index = Integer.valueOf(classToIndex.size());
            classToIndex.put(objectClass, index);
        }
        return index.intValue();
    }

    /**
     * Returns the accessor that the connection's repository registered for
     * an object class. The repository must be an
     * {@link AbstractRepository}.
     * @param connection The connection to the repository.
     * @param objectClass The class of the objects.
     * @return The accessor, or null if the repository has none for it.
     */
    public static RepositoryObjectAccessor getAccessor(
            RepositoryConnection connection, Class objectClass) {
        // Throws ClassCastException if the repository is not an AbstractRepository.
        AbstractRepository repository =
                (AbstractRepository) connection.getRepository();
        // Asking about a class never seen before still gives it a new index, and then returns
        // null.
        return repository.getRepositoryAccessorManager().getAccessor(
                getAccessorIndex(objectClass));
    }

    /**
     * Registers an accessor under the index of the class it supports,
     * replacing any accessor registered there before.
     * @param accessor The accessor.
     */
    public synchronized void addAccessor(RepositoryObjectAccessor accessor) {
        int index = getAccessorIndex(accessor.getSupportedClass());
        // Grows with null slots; for example, index 3 on an empty vector makes size 4, with slots
        // 0 to 2 null.
        if (accessors.size() <= index) {
            accessors.setSize(index + 1);
        }
        accessors.set(index, accessor);
    }

    /**
     * Returns the accessor at an index.
     * @param index The index of the class, from {@link #getAccessorIndex}.
     * @return The accessor, or null if none is registered at the index.
     */
    public synchronized RepositoryObjectAccessor getAccessor(int index) {
        // An index past the end gives null instead of an exception.
        return index < accessors.size()
                ? (RepositoryObjectAccessor) accessors.get(index) : null;
    }
}
