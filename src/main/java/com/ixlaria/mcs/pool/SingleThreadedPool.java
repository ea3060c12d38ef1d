package com.ixlaria.mcs.pool;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This is the Pool implementation.
 */
public abstract class SingleThreadedPool implements Pool {

    /**
     * @ixlaria-api-include-in InternalAPI
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(SingleThreadedPool.class);

    /**
     * Set to true if design by contract checks (DbC) are to be performed, this
     * value should only be false in release code.
     */
    static final boolean CHECK_INVARIANTS = false;

    /**
     * The parent pool used to refill this pool.
     * <p>This might be null, indicating that this pool is not able to be
     * refilled.
     */
    protected /*internal*/ Pool parent;

    /**
     * The head of the object list.
     */
    protected /*internal*/ PoolableObject head;

    /**
     * The tail of the object list.
     */
    protected /*internal*/ PoolableObject tail;

    /**
     * The number of objects in the list
     */
    protected /*internal*/ int count;

    /**
     * The configuration of this pool.
     */
    protected /*internal*/ PoolConfiguration configuration;

    /**
     * The temporary block used for transferring objects between this pool
     * and its parent pool.
     */
    protected Block block;

    /**
     * Constructs a pool without a parent pool.
     */
    public SingleThreadedPool(final PoolConfiguration configuration) {
        this(configuration, null);
    }

    /**
     * Constructs a pool with a 'parent' pool.
     * <p>When any attempt is made to allocate an object from the created pool
     * and there are insufficient objects available within the pool then the
     * parent pool will be used to replenish this pool.
     * <p>If no parent pool is supplied and there are not enough objects then
     * the pool will create new objects on demand.
     */
    public SingleThreadedPool(final PoolConfiguration configuration, Pool parent) {

        // remember the configuration, which may no longer be changed
        this.configuration = configuration;
        configuration.readOnly = true;

        // remember the parent
        this.parent = parent;

        // Allocate the block used for transferring objects between pools.
        block = new Block();

        // Allocate the inital block of objects.
        if (parent == null) {
            // Without a parent the initial objects are created here. With a parent they are taken
            // from it, and it may supply fewer than initialSize. The temporary block is then
            // emptied so it can be reused for later transfers.
            createBlock(block, configuration.initialSize);
        } else {
            parent.allocateBlock(block, configuration.initialSize);
        }

        // Set the values for the object list.
        head = block.first;
        tail = block.last;
        count = block.size;

        // Reset the temporary block so it is not left in an inconsistent state.
        block.reset();
    }

    /**
     * Create a new object.
     */
    protected abstract PoolableObject createObject();

    /**
     * Allocate an object from the pool.
     *
     * @return an object with no properties set, or null if the pool is
     * exhausted and there is no parent pool to allocate more objects
     * from.
     */
    public PoolableObject allocateObject() {

        // The list is refilled only when it is empty. Without a parent nothing is pooled: a new
        // object is returned straight away and count is left unchanged.
        if (head == null) {

            if (parent == null) {

                PoolableObject obj = createObject();

                if (logger.isDebugEnabled()) {
                    logger.debug(this + ": Created object " + obj);
                }

                return obj;

            } else {

                // Asks the parent for blockSize objects. The chain it returns replaces head, tail
                // and count, which are all empty at this point.
                parent.allocateBlock(block, configuration.blockSize);

                // Set the values for the object list.
                head = block.first;
                tail = block.last;
                count = block.size;

                // Reset the temporary block so it is not left in an
                // inconsistent state.
                block.reset();

            }
        }
        if (head == null) {
            // The parent pool could not supply any objects.
            logger.warn("head-is-empty", new Object[] { this });
            return null;
        }

        PoolableObject obj = head;

        // Objects are taken from the head and released at the tail, so the pool hands them out
        // first in, first out.
        head = head.next;

        if (head == null)
            tail = null;

        count -= 1;

        if (logger.isDebugEnabled()) {
            logger.debug(this + ": Allocated object " + obj);
        }

        // Reset the link (it is the caller responsibility to reset any other
        // properties).
        obj.next = null;

        return obj;
    }

    /**
     * Return an object to the pool.
     */
    public void releaseObject(final PoolableObject obj) {

        if (logger.isDebugEnabled()) {
            logger.debug(this + ": Released object " + obj);
        }

        // Precondition: obj is not already in this pool and its next link is null, as
        // allocateObject leaves it. Otherwise the list and count disagree. The object becomes the
        // new tail.
        if (tail == null)
            head = obj;
        else
            tail.next = obj;

        tail = obj;

        count += 1;
    }

    /**
     * Create a block of objects and set the supplied block up with them.
     *
     * @param block the block to receive the objects.
     * @param size  the number of objects to create.
     */
    private void createBlock(final Block block, final int size) {

        // The block must be empty on entry; callers pass the reset temporary block. Objects are
        // chained in creation order. A size of 0 leaves the block empty.
        for (int i = 0; i < size; i += 1) {

            PoolableObject obj = createObject();

            if (block.first == null) {
                block.first = obj;
            } else {
                block.last.next = obj;
            }
            block.last = obj;
        }
        block.size = size;

        if (logger.isDebugEnabled()) {
            logger.debug (this +
                ": Created " +
                size + " " + getObjectClass() +
                " objects");
        }
    }

    /**
     * Allocate a block of objects from the pool.
     *
     * @param blk      a block object to receive the allocated objects. Any
     *                 exisiting data in the block is lost.
     * @param size     the maximum number of objects wanted; the block might
     *                 contain less if the pool is exhausted.
     */
    public void allocateBlock(final Block blk, final int size) {

        // If the pool is currently empty, then replenish it with a block
        // of objects.
        if (head == null) {

            // Ensure that the block that will be allocated to refill the pool
            // is at least as large as the requested size.
            int replenishmentSize = Math.max (size, configuration.blockSize);

            // At least blockSize objects are fetched, even for a small request. For example, size
            // 2 with blockSize 10 fetches 10, hands out 2 and keeps 8.
            if (parent == null)
                createBlock(this.block, replenishmentSize);
            else
                parent.allocateBlock(this.block, replenishmentSize);

            head = this.block.first;
            tail = this.block.last;
            count = this.block.size;
            this.block.reset();
        }

        // Walks at most size links from head. The block takes that prefix and the pool keeps the
        // rest. For example, size 3 with 5 pooled gives a block of 3 and leaves 2.
        blk.first = head;
        PoolableObject p = head;
        int i = 0;

        while (i < size && p != null) {
            blk.last = p;
            p = p.next;
            i += 1;
        }
        // A size of 0 or less, or a pool that is still empty, leaves i at 0. first was already set
        // to head, so it must be cleared here as well.
        if (i == 0) {
            // Nothing was taken so hand back an empty block.
            blk.first = null;
            blk.last = null;
        } else {
            // Cuts the chain so that the block no longer reaches into the objects the pool keeps.
            blk.last.next = null;
        }
        blk.size = i;

        head = p;
        // If the prefix took every object, the pool is empty and its tail must be cleared too.
        if (head == null)
            tail = null;

        count -= i;

        if (logger.isDebugEnabled()) {
            logger.debug (this +
                ": Allocated block of " + i + " " +
                getObjectClass() + " objects");
        }
    }

    /**
     * Release a block of objects to the pool.
     * The objects are returned to this pool and the block is to be considered
     * to be empty after this operation.
     */
    public void releaseBlock(final Block blk) {

        if (logger.isDebugEnabled()) {
            logger.debug (this +
                ": Released block of " + blk.size + " " +
                getObjectClass() + " objects");
        }

        // An empty block is ignored. A non-empty block is spliced on at the tail without walking
        // it, relying on its first, last and size being consistent.
        if (blk.size != 0) {

            if (head == null) {
                head = blk.first;
            } else {
                tail.next = blk.first;
            }
            tail = blk.last;
            count += blk.size;

            // Reset the block so it is empty.
            blk.reset();
        }
    }

    // Javadoc inherited from super interface
    public void release () {
        // With a parent, every pooled object is handed back in one block. Without a parent the
        // objects are simply dropped.
        if (parent != null) {
            block.first = head;
            block.last = tail;
            block.size = count;
            parent.releaseBlock(block);
        }
        // Clearing the configuration leaves the pool unusable. Later calls have undefined results,
        // as Pool.release states.
        parent = null;
        head = null;
        tail = null;
        count = 0;
        configuration = null;
    }

    // Design by contract method:
    protected void checkInvariants() {

        // Same pairing rules as Block.checkInvariants: head and tail are null together, and count
        // is zero exactly when head is null.
        if (head == null && tail != null) {
            throw new IllegalStateException
                (this +
                 ": head is null but tail is " + tail);
        }

        if (tail == null && head != null) {
            throw new IllegalStateException
                (this +
                 ": tail is null but head is " + head);
        }

        if (count == 0 && head != null) {
            throw new IllegalStateException
                (this +
                 ": count is 0 but head is " + head);
        }

        if (count != 0 && head == null) {
            throw new IllegalStateException
                (this +
                 ": count is " + count + " but head is null");
        }
    }

    abstract public Class getObjectClass();
}
