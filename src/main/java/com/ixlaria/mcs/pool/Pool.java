package com.ixlaria.mcs.pool;

/**
 * This interface defines the operations on a pool of objects.
 */
public interface Pool {

    /**
     * Allocate an object from the pool.
     *
     * @return an object with no properties set, or null if the pool is
     *         exhausted and there is no parent pool to allocate more objects
     *         from.
     */
    public PoolableObject allocateObject();

    /**
     * Return an object to the pool.
     */
    public void releaseObject(PoolableObject obj);

    /**
     * Allocate a block of objects from the pool.
     *
     * @param block    a block object to receive the allocated objects. Any
     *                 exisiting data in the block is lost.
     * @param size     the maximum number of objects wanted; the block might
     *                 contain less if the pool is exhausted.
     */
    public void allocateBlock(Block block, int size);

    /**
     * Release a block of objects to the pool.
     * The objects are returned to this pool and the block is to be considered
     * to be empty after this operation.
     */
    public void releaseBlock(Block block);

    /**
     * Return the Class of the objects in this pool.
     */
    public Class getObjectClass();

    /**
     * Release this pool.
     * Subsequent calls on this pool to perform any operation will return
     * undefined results.
     */
    public void release();

}
