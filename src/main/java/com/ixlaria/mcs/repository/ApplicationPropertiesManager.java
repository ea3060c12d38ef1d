package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.accessors.AbstractCachingAccessor;
import com.ixlaria.mcs.distributed.ApplicationProperties;
import com.ixlaria.mcs.distributed.ApplicationPropertiesIdentityFactory;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.synergetics.cache.GenericCache;
import com.ixlaria.synergetics.url.SortedURLTreeMap;

import java.util.Collection;
import java.util.Vector;

/**
 * This manages the repository access for application properties
 * within MCS.
 */
public class ApplicationPropertiesManager extends RepositoryManager {
    /**
     * The revision identifier.
     * This value is not currently used but is present to
     * allow identification of the object code.
     */
    private static String mark =
        "(c) Example Systems Ltd 2001." +
        "All Rights Reserved.";

    /**
     * The component accessor index to use for accessing application
     * properties from the repository.
     */
    private static int componentAccessorIndex =
        RepositoryAccessorManager.getAccessorIndex(ApplicationProperties.class);


    /**
     * The caching accessor for application properties.
     */
    private AbstractCachingAccessor propertiesAccessor;
    
    /**
     * The identity factory used for generating ApplicationProperties
     * identities.
     */
    private ApplicationPropertiesIdentityFactory identityFactory;
    
    /**
     * The url tree for doing url lookups 
     */
    private SortedURLTreeMap urlTree;

    /**
     * This flag is used for ensuring that 
     * the tree as been created 
     */
    private boolean isSorted;

    /**
     * Creates the manager with the specified 
     * connection.
     */
    public ApplicationPropertiesManager(RepositoryConnection connection)
            throws RepositoryException {
        // Only the connection's repository is used; the connection itself is not kept.
        this(connection.getRepository());
    }

    /**
     * Creates the manager with the specified 
     * repository.
     */
    public ApplicationPropertiesManager(Repository repository)
            throws RepositoryException {

        // The repository must be an AbstractRepository or this cast throws ClassCastException. The
        // accessor manager, and so the accessor, come from it.
        AbstractRepository abstractRepository = 
            (AbstractRepository) repository;
             
        RepositoryAccessorManager manager = 
            abstractRepository.getRepositoryAccessorManager();

        // The accessor must be an AbstractCachingAccessor or the cast throws. Every method below
        // allows for a null accessor: it then does nothing, or returns null or an empty result.
        propertiesAccessor = (AbstractCachingAccessor)
            manager.getAccessor(componentAccessorIndex);

        identityFactory = ApplicationPropertiesIdentityFactory.getSingleton();
        urlTree = new SortedURLTreeMap();
        // The URL tree starts out stale and is filled from the repository by retrieveFromURL.
        isSorted = false;
    }


    /**
     * Sets the cache used by the accessors.
     */
    public void setCache(GenericCache cache) {
        // A new cache may hold different objects, so the URL tree is marked stale.
        if (propertiesAccessor != null) {
            propertiesAccessor.setCache(cache);
        }
        isSorted = false;
    }

    /**
     * Refreshes the cache used by the accessor.
     */
    public void refreshCache() {
        // Refreshing may change the cached objects, so the URL tree is marked stale.
        if (propertiesAccessor != null) {
            propertiesAccessor.refreshCache(); 
        }
        isSorted = false;
    }

    /**
     * Adds the passed application proerties to
     * the repository.
     * 
     * @param connection The active connection.
     * @param properties The app properties to add.
     * @throws RepositoryException 
     */
    public void add (RepositoryConnection connection, 
                    ApplicationProperties properties) 
                     throws RepositoryException {
        
        if (propertiesAccessor != null) { 
            propertiesAccessor.addObject(connection, properties);
        }
        
        // The tree is updated only while it is current. A stale tree is rebuilt from the
        // repository anyway, which picks up the new object.
        if (isSorted) {
            urlTree.put(properties.getProxyNamespaceBaseURL(), properties);
        }    
    }

    /**
     * Removes the application properties with the specified name.
     * 
     * @param connection The active connection.
     * @param name The name of the application with which the application
     *             properties are associated.
     * @throws RepositoryException 
     */
    public void remove (RepositoryConnection connection, String name) 
            throws RepositoryException {
        remove(connection, identityFactory.getIdentity(name));
    }

    /**
     * Removes the repository object with the specified identity.
     * 
     * @param connection The active connection.
     * @param identity The identity of the application properties to be deleted.
     * @throws RepositoryException 
     */
    public void remove (RepositoryConnection connection, 
                        RepositoryObjectIdentity identity) 
                        throws RepositoryException {

        if (propertiesAccessor != null) {
            propertiesAccessor.removeObject(connection, identity);
        }    
        
        // The tree is keyed by base URL, but removal is by identity. The tree is therefore marked
        // stale instead of being edited.
        isSorted = false;
    }


    /**
     * Retrieve the repository objectusing its name.
     * 
     * @param conn The active connection.
     * @param name The name of the application form which the application
     *             properties are associated.  
     * @return application properties associated with the passed name.
     * @throws RepositoryException 
     */
    public ApplicationProperties retrieve(RepositoryConnection conn, String name) 
            throws RepositoryException {
        
        return retrieve(conn, identityFactory.getIdentity(name));  
    }

    /**
     * Retrieve the repository object using its identity.
     * 
     * @param conn The active connection.
     * @param identity The identity of the application properties that are 
     *                 to be retrieved.
     * @return application properties associated with the passed identity.
     * @throws RepositoryException 
     */
    public ApplicationProperties retrieve(RepositoryConnection conn, 
                                    RepositoryObjectIdentity identity)
                                    throws RepositoryException {
        ApplicationProperties properties = null;
        
        if (propertiesAccessor != null) {
            properties = (ApplicationProperties) 
                propertiesAccessor.retrieveObject(conn, identity);
        }
        // Returns null when there is no accessor, and also whenever the accessor itself returns
        // null.
        return properties;   
    }



    /**
     * Retrieves application properties using a URL.
     * 
     * @param conn The active connection.
     * @param url The url from which the application properties are associated.
     * @return application properties associated with the passed url.
     * @throws RepositoryException 
     */
    public ApplicationProperties retrieveFromURL(RepositoryConnection conn, String url) 
            throws RepositoryException { 
        
        // A stale tree is rebuilt from scratch. Every name in the enumeration is retrieved, so the
        // rebuild costs one retrieve per stored object. With no accessor the tree stays empty.
        if (!isSorted && propertiesAccessor != null) {
            urlTree = new SortedURLTreeMap();
            
            RepositoryEnumeration en = enumeration(conn);
            ApplicationProperties props;
            String name;
            
            while (en.hasNext()) {
                name = (String) en.next();
                props = retrieve(conn, name);
                
                // Names with no stored object are skipped.
                if (props != null) {
                    urlTree.put(props.getProxyNamespaceBaseURL(), props);
                }
            }
            
            en.close();
        }
        return (ApplicationProperties) urlTree.get(url);
    }
    
    /**
     * Retrieve all the application properties objects in the repository.
     *
     * @param conn The active connection.
     * @return a vector of application properties.
     * @throws RepositoryException 
     */
    public Vector retrieveAll(RepositoryConnection conn) 
            throws RepositoryException {
        
        if (propertiesAccessor != null) {
            // A new Vector is always returned, empty when there is no accessor, so callers may
            // modify it.
            return new Vector(propertiesAccessor.retrieveChildren(conn, null));
        }
        else {
            return new Vector();
        }
    }


    /**
     * Get a RepositoryEnumeration that can enumerate the 
     * objects that are in the repository.
     * 
     * @param connection The active connection.
     * @return A RepositoryEnumeration of the objects that are in the respoitory,
     *         or null if there is no accessor.
     * @throws RepositoryException 
     */
    public RepositoryEnumeration enumeration (RepositoryConnection connection) 
        throws RepositoryException {
        // Unlike retrieveAll, this returns null when there is no accessor, so callers must check
        // before iterating.
        RepositoryEnumeration en = null;
        
        if (propertiesAccessor != null) {
            Collection identities = 
                propertiesAccessor.retrieveObjectIdentities(connection, null);
            // The enumeration yields names converted from identities. This is why retrieveFromURL
            // casts each element to String and retrieves it by name.
            en = new IdentityCollectionToNameEnumeration(identities);
        }
        return en;
    }


    /**
     * Locks a named application properties object.
     * 
     * @param connection The active connection.
     * @param name The name of the application properties object that is to be locked.
     * @throws RepositoryException 
     */
    public void lock(RepositoryConnection connection, String name) 
            throws RepositoryException {
        
        if (propertiesAccessor != null) {
            // Names are mapped through the same identity factory as in retrieve and remove, so a
            // name refers to the same object in all of them.
            RepositoryObjectIdentity identity = identityFactory.getIdentity(name);
            propertiesAccessor.lockObject(connection, identity);
        }    
    }

    /**
     * Unlocks a named named application properties object.
     * 
     * @param connection The active connection.
     * @param name The name of the applicationproperties object that is to be unlocked.
     * @throws RepositoryException 
     */
    public void unlock(RepositoryConnection connection, String name) 
            throws RepositoryException {
        
        if (propertiesAccessor != null) {
            RepositoryObjectIdentity identity = identityFactory.getIdentity(name);
            propertiesAccessor.unlockObject(connection, identity);
        }    
    }
}
