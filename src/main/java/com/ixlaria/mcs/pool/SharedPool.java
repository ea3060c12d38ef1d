package com.ixlaria.mcs.pool;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class implements a thread safe pool which can be shared between
 * multiple threads.
 *
 * This implementation uses a monitor to control access to the shared pool.
 * Although it is not ideal it is adequate at the moment. If contention on the
 * monitor pool becomes an issue then this whole class should be replaced with a
 * low level implementation to manage the shared of objects between threads.
 * That the low level implementation should do access minimal locking and the
 * splitting up the process of allocation from its use but these actions should
 * hopefully be unnecessary at the moment.
 */
public class SharedPool implements Pool {

    /**
     * @ixlaria-api-include-in InternalAPI
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(SharedPool.class);

    /**
     * The real pool that is being shared.
     */
    private SingleThreadedPool pool;

    /**
     * The monitor used to synchronize access to the pool.
     */
    private Object monitor;

    /**
     * Create a new shared pool.
     *
     * @param pool the single threaded pool to be used as the underlying
     * real pool to be shared between threads.
     */
    public SharedPool(SingleThreadedPool pool) {
        // The wrapped pool is not thread safe. Only calls made through this wrapper are
        // serialised, so other threads must not also use it directly.
        this.pool = pool;
        // A private monitor is used rather than this. Code that synchronises on the shared pool
        // object then cannot hold up or interleave with pool operations.
        this.monitor = new Object();
    }

    /**
     * Allocate an object from the pool.
     *
     * @return an object with no properties set, or null if the pool is
     * exhausted and there is no parent pool to allocate more objects
     * from.
     */
    public PoolableObject allocateObject() {

        // Call the current pool allocateObject method.
        PoolableObject poolableObject;
        // While the monitor is held, the wrapped pool may call its own parent to refill. Any
        // locking in that parent is therefore nested inside this monitor.
        synchronized (monitor) {
            poolableObject = pool.allocateObject();
        }

        // Return the allocated pool object.
        return poolableObject;
    }

    /**
     * Return an object to the pool.
     */
    public void releaseObject(final PoolableObject obj) {

        // Call the single threaded pool to release the object.
        synchronized (monitor) {
            // The object must not already be in the pool. Releasing it twice would link it into
            // the list twice.
            pool.releaseObject(obj);
        }
    }

    /**
     * Allocate a block of objects from the pool.
     *
     * @param block    a block object to receive the allocated objects. Any
     *                 exisiting data in the block is lost.
     * @param size     the maximum number of objects wanted; the block might
     *                 contain less if the pool is exhausted.
     */
    public void allocateBlock(final Block block, final int size) {

        // Allocate the block of objects from the single threaded pool.
        synchronized (monitor) {
            pool.allocateBlock(block, size);
        }
    }

    /**
     * Release a block of objects to the pool.
     * The objects are returned to this pool and the block is to be considered
     * to be empty after this operation.
     */
    public void releaseBlock(final Block block) {

        // Release the current block to the pool.
        synchronized (monitor) {
            pool.releaseBlock(block);
        }
    }

    /**
     * Release this pool.
     * Subsequent calls on this pool to perform any operation will return
     * undefined results.
     */
    public void release() {

        // Call the release method on the single threaded pool.
        synchronized (monitor) {
            // Releasing hands the wrapped pool's objects to its parent, if it has one. Later calls
            // through this wrapper have undefined results.
            pool.release();
        }
    }

    /**
     * Return the Class of the objects in this pool.
     */
    public Class getObjectClass() {
        return pool.getObjectClass();
    }

    /**
     * Returns a string representation of this object.
     */
    public String toString() {

        return getClass().getName() + '@' +
            Integer.toHexString(System.identityHashCode(this)) +
            " [" + paramString() + ']';
    }

    // Class Object
    protected String paramString() {
        return
            "pool=" + pool;
    }
}
