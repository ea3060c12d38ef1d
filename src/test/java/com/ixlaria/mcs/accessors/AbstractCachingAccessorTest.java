/*
 * Checks when the caching accessor's retrieveObject calls its retrieveObjectImpl and when it
 * answers from its cache instead. It does this by counting calls to the implementation. The
 * anonymous accessor touches no repository: each read builds a fresh ApplicationProperties for the
 * identity, so the read count alone tells a repository read from a cache hit. The test's steps
 * must run in the order written, because the count and the cache's contents carry over from one
 * step to the next.
 */
package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.distributed.ApplicationPropertiesIdentity;
import com.ixlaria.mcs.distributed.ApplicationProperties;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.AbstractRepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryConnectionType;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.synergetics.cache.GenericCache;
import org.junit.Test;

import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The caching accessor's template over its *Impl methods.
 */
public class AbstractCachingAccessorTest {

    /** How often the accessor read the repository. */
    private int reads;

    private final AbstractCachingAccessor accessor =
            new AbstractCachingAccessor() {
        // Each call counts as one repository read. The identity is cast, so only
        // ApplicationPropertiesIdentity values may be passed to this accessor.
        protected RepositoryObject retrieveObjectImpl(
                RepositoryConnection c, RepositoryObjectIdentity id) {
            reads++;
            return new ApplicationProperties(
                    (ApplicationPropertiesIdentity) id);
        }
        protected void removeObjectImpl(RepositoryConnection c,
                                        RepositoryObjectIdentity id) {
        }
        protected void addObjectImpl(RepositoryConnection c,
                                     RepositoryObject o) {
        }
        protected void updateObjectImpl(RepositoryConnection c,
                                        RepositoryObject o) {
        }
        protected void renameObjectImpl(RepositoryConnection c,
                RepositoryObjectIdentity id, String name) {
        }
        protected void removeChildrenImpl(RepositoryConnection c,
                                          RepositoryObjectIdentity p) {
        }
        protected Collection retrieveChildrenImpl(RepositoryConnection c,
                RepositoryObjectIdentity p) {
            return null;
        }
        protected void renameChildrenImpl(RepositoryConnection c,
                RepositoryObjectIdentity s, RepositoryObjectIdentity d) {
        }
        public Collection retrieveObjectIdentities(RepositoryConnection c,
                RepositoryObjectIdentity p) {
            return null;
        }
        public Class getSupportedClass() {
            return ApplicationProperties.class;
        }
        public Collection getDependentAccessors() {
            return null;
        }
        public void copyObject(RepositoryConnection c,
                RepositoryObjectIdentity s, RepositoryObjectIdentity d) {
        }
        public RepositoryEnumeration enumerateObjectIdentities(
                RepositoryConnection c, RepositoryObjectIdentity p) {
            return null;
        }
        public void lockObject(RepositoryConnection c,
                               RepositoryObjectIdentity id) {
        }
        public void unlockObject(RepositoryConnection c,
                                 RepositoryObjectIdentity id) {
        }
    };

    @Test
    public void retrieveServedFromCacheWhenConnectionSaysSo()
            throws Exception {
        // A connection that reports itself connected and without operation sets. The setting the
        // test changes is its cacheRetrievedObjects flag, which starts off and is turned on
        // further down.
        AbstractRepositoryConnection connection =
                new AbstractRepositoryConnection(null) {
            public RepositoryConnection getUnderLyingConnection() {
                return this;
            }
            public RepositoryConnection findRepositoryConnection(
                    RepositoryConnectionType type) {
                return this;
            }
            public String getRepositoryConnectionName() {
                return "test";
            }
            public boolean isConnected() {
                return true;
            }
            public boolean supportsOperationSets() {
                return false;
            }
            public boolean beginOperationSet() {
                return false;
            }
            public boolean endOperationSet() {
                return false;
            }
            public boolean abortOperationSet() {
                return false;
            }
        };
        // The cache must be set before any retrieval for the cache-hit steps to work. Ten entries
        // leave room, since only one identity is used.
        accessor.setCache(new GenericCache(10));
        ApplicationPropertiesIdentity id =
                new ApplicationPropertiesIdentity("/app");

        // The connection's flag is still off here, so both calls reach the implementation and the
        // count is 2 even though a cache exists.
        accessor.retrieveObject(connection, id);
        accessor.retrieveObject(connection, id);
        assertEquals(2, reads);

        // With the flag on, this retrieval still reads from the implementation, bringing the count
        // to 3, and it fills the cache.
        connection.setCacheRetrievedObjects(true);
        ApplicationProperties cached = (ApplicationProperties)
                accessor.retrieveObject(connection, id);
        // The change is made only on the returned object. The next retrieval is expected to come
        // from the cache without a fourth read and not to show the change.
        cached.setCanvasBaseURL("/unsaved");
        assertNull(((ApplicationProperties) accessor.retrieveObject(
                connection, id)).getCanvasBaseURL());
        assertEquals(3, reads);

        // Removing through the accessor drops the identity from the cache, so the following
        // retrieval reads again and the count reaches 4.
        accessor.removeObject(connection, id);
        accessor.retrieveObject(connection, id);
        assertEquals(4, reads);
    }
}
