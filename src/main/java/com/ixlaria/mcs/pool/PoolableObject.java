package com.ixlaria.mcs.pool;

/**
 * This class is the parent of all objects that are to be allocated from pools.
 *
 * Since the pool implementation requires to keep track of the available
 * objects in the pool it needs a linked list.
 * This class defines the next object element.
 * The object is not assumed to have been initialised in any way, it must be
 * the responsibility of the pool user to initialise (or reset) it.
 *
 * This approach allows the linked list to be only one object wide rather than
 * requiring a separate PoolObject to wrap the allocated objects.
 */
public class PoolableObject {
    // Package access so that only the pool implementations can follow the link.
    PoolableObject next;
}
