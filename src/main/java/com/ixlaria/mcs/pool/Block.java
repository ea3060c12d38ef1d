package com.ixlaria.mcs.pool;

/**
 * An opaque representation of a block of objects allocated from or released to
 * another pool.
 */
public class Block {

    /**
     * First linked list element in the block, or null if the block is empty.
     */
    public PoolableObject first;

    /**
     * Last linked list element in the block, or null if the block is empty.
     */
    public PoolableObject last;

    /**
     * Number of elements in the block.
     */
    public int size;

    /**
     * Set this block to be empty.
     * This method does not clear any of the objects previously in this block,
     * it simply makes the block "forget" them.
     *
     * @todo specify that the objects are lost and are not in the pool.
     */
    public /*internal*/ void reset() {
        // Only the references are dropped. The objects are not unlinked and not returned to any
        // pool, so whoever reached them through this block loses them.
        first = null;
        last = null;
        size = 0;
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
            "first=" + first + ", last=" + last + ", size=" + size;
    }

    // Design by contract method:
    public /*internal*/ void checkInvariants() {

        // first and last are null together: an empty block has neither, a non-empty block has
        // both.
        if (first == null && last != null) {
            throw new IllegalStateException
                (this + ": first is null but last is " + last);
        }

        if (last == null && first != null) {
            throw new IllegalStateException
                (this + ": last is null but first is " + first);
        }

        // size must be zero exactly when first is null. The length of the chain is not checked
        // against size.
        if (size == 0 && first != null) {
            throw new IllegalStateException
                (this + ": size is 0 but first is " + first);
        }

        if (size != 0 && first == null) {
            throw new IllegalStateException
                (this + ": size is " + size + " but first is null");
        }
    }

}
