package com.ixlaria.mcs.pool;

/**
 * This class holds different configuration parameters for different pool
 * implementations.
 *
 * Currently only the initialSize is meaningful to the pool but other
 * specialised pools might define other attributes.
 */
public class PoolConfiguration {

    /**
     * Flag to indicate whether this configuration is readonly or not.
     * It may be made readonly when an associated pool has been constructed.
     */
    boolean readOnly;

    /**
     * The number of objects allocated to the pool when it is created.
     * This is not the maximum number in the pool.
     */
    /*internal*/ int initialSize;

    /**
     * The number of objects allocated to the pool when refilling it with
     * objects from the parent pool.
     */
    /*internal*/ int blockSize;

    /**
     * Set the initial number of objects to be allocated to a pool.
     *
     * @param size the initial size, must be 0 or greater.
     */
    public void setInitialSize(final int size) {
        // Changes are refused once readOnly is set. No range check is made, so a negative size is
        // stored as given.
        if (readOnly) {
            throw new IllegalStateException(
                    "PoolConfiguration is in use " +
                    "and cannot be modified"
                    );
        }
        initialSize = size;
    }

    public int getInitialSize() {
        return initialSize;
    }

    /**
     * Same read-only rule as setInitialSize. blockSize is the least a pool asks its parent for
     * when it runs empty. allocateObject asks for exactly blockSize, and allocateBlock asks for
     * the larger of blockSize and the request.
     */
    public void setBlockSize(int size) {
        if (readOnly) {
            throw new IllegalStateException(
                    "PoolConfiguration is in use " +
                    "and cannot be modified"
                    );
        }
        blockSize = size;
    }

    public int getBlockSize() {
        return blockSize;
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
            "readOnly=" + readOnly +
            ", initialSize=" + initialSize +
            ", blockSize=" + blockSize;
    }
}
