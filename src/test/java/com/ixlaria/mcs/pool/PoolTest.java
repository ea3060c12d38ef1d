/*
 * Exercises SingleThreadedPool through TestPool, reading the pool's count field as the number of
 * free objects it holds. The tests cover allocating and releasing one object at a time or a block
 * at a time, a child pool drawing blocks from its parent and handing them back on release, and a
 * SharedPool wrapping one pool for two threads. They also check that an empty pool with an empty
 * parent gives null, and that a configuration cannot be changed once a pool uses it.
 */
package com.ixlaria.mcs.pool;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Tests the pools: allocation and release, child pools, sharing between
 * threads, an exhausted pool and a configuration in use.
 */
public class PoolTest {

    /** A pool of plain poolable objects. */
    static class TestPool extends SingleThreadedPool {
        /**
         * A non-null parent makes this a child pool that draws its objects from the parent; null
         * makes a root pool that creates its own.
         */
        TestPool(PoolConfiguration configuration, Pool parent) {
            super(configuration, parent);
        }
        protected PoolableObject createObject() {
            return new PoolableObject();
        }
        public Class getObjectClass() {
            return PoolableObject.class;
        }
    }

    /**
     * initialSize is how many objects the pool holds once constructed, and blockSize is how many
     * it obtains at a time when it runs out. A block size of 0 means the pool never grows.
     */
    private static PoolConfiguration configuration(int initialSize, int blockSize) {
        PoolConfiguration configuration = new PoolConfiguration();
        configuration.setInitialSize(initialSize);
        configuration.setBlockSize(blockSize);
        return configuration;
    }

    @Test
    public void allocatesInOrderAndCountsReleases() {
        TestPool pool = new TestPool(configuration(3, 0), null);
        PoolableObject a = pool.allocateObject();
        pool.releaseObject(a);
        Block block = new Block();
        // Asking for 5 gives 3: the block holds every free object, and with block size 0 the pool
        // does not make more.
        pool.allocateBlock(block, 5);
        assertEquals(3, block.size);
        // a, which was released just before, ends up as the block's last object.
        assertSame(a, block.last);
        assertEquals(0, pool.count);
        pool.releaseBlock(block);
        assertEquals(3, pool.count);
        assertEquals(0, block.size);
        // Once the block has been returned, the next allocation is no longer a, so the order of
        // free objects depends on how they came back.
        assertNotSame(a, pool.allocateObject());
    }

    @Test
    public void childTakesBlocksFromParentAndGivesThemBack() {
        TestPool parent = new TestPool(configuration(0, 4), null);
        TestPool child = new TestPool(configuration(2, 2), parent);
        // Trace: to give the child its 2, the empty parent obtains a block of 4 and keeps 2. The
        // child's third allocation takes a block of 2 from the parent (parent 0, child 2 - 1 = 1).
        // After the three releases the child holds 4, and release returns them all to the parent.
        assertEquals(2, parent.count);
        assertEquals(2, child.count);
        PoolableObject[] objects = new PoolableObject[3];
        for (int i = 0; i < objects.length; i += 1) {
            objects[i] = child.allocateObject();
        }
        assertEquals(0, parent.count);
        assertEquals(1, child.count);
        for (int i = 0; i < objects.length; i += 1) {
            child.releaseObject(objects[i]);
        }
        child.release();
        assertEquals(4, parent.count);
    }

    @Test
    public void sharedPoolServesTwoThreads() throws Exception {
        // Each thread releases what it took before it allocates again, so at most 2 objects are
        // out at once. The non-growing pool of 2 is therefore never empty, and count ends back at
        // 2.
        final TestPool pool = new TestPool(configuration(2, 0), null);
        final SharedPool shared = new SharedPool(pool);
        // A one-element array lets the anonymous thread write a result that the test can read;
        // join makes that write visible here.
        final boolean[] done = new boolean[1];
        Thread other = new Thread() {
            public void run() {
                for (int i = 0; i < 100000; i += 1) {
                    shared.releaseObject(shared.allocateObject());
                }
                done[0] = true;
            }
        };
        other.start();
        for (int i = 0; i < 100000; i += 1) {
            shared.releaseObject(shared.allocateObject());
        }
        other.join();
        assertTrue(done[0]);
        assertEquals(2, pool.count);
    }

    @Test
    public void exhaustedPoolGivesNull() {
        // Neither pool can make objects, so the child finds its parent empty and must return null
        // instead of throwing.
        TestPool parent = new TestPool(configuration(0, 0), null);
        assertNull(new TestPool(configuration(0, 0), parent).allocateObject());
    }

    @Test(expected = IllegalStateException.class)
    public void configurationInUseCannotChange() {
        PoolConfiguration configuration = configuration(1, 1);
        new TestPool(configuration, null);
        // Once a pool has been built with this configuration, changing the block size must throw
        // IllegalStateException.
        configuration.setBlockSize(2);
    }
}
