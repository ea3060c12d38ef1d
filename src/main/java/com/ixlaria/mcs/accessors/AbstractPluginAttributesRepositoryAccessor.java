package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.PluginAttribute;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.synergetics.cache.GenericCache;

import java.util.Vector;

/**
 * The base of the accessors of plugin attributes, with an optional cache
 * of attributes by "plugin/attribute".
 */
public abstract class AbstractPluginAttributesRepositoryAccessor {

    /**
     * The cache of attributes by "plugin/attribute", or null for none.
     */
    protected GenericCache pluginAttributeCache;

    /**
     * Sets the cache of attributes; null for none.
     */
    public void setCache(GenericCache cache) {
        // Subclasses use this field directly. Null turns caching off. A replaced cache is not
        // cleared, so its entries are only lost.
        pluginAttributeCache = cache;
    }

    /**
     * Returns every attribute of every plugin.
     * @param connection The connection to use.
     */
    public Vector retrieveAllPluginAttributes(RepositoryConnection connection)
            throws RepositoryException {
        // This goes straight to the implementation: the cache is neither read nor filled here, so
        // every call reads the repository.
        return retrieveAllPluginAttributesImpl(connection);
    }

    /**
     * Adds an attribute.
     * @param connection The connection to use.
     * @param pluginAttribute The attribute.
     */
    public abstract void addPluginAttributeImpl(RepositoryConnection connection,
            PluginAttribute pluginAttribute) throws RepositoryException;

    /**
     * Removes an attribute of a plugin.
     * @param connection The connection to use.
     * @param pluginName The name of the plugin.
     * @param attributeName The name of the attribute.
     */
    public abstract void removePluginAttributeImpl(
            RepositoryConnection connection, String pluginName,
            String attributeName) throws RepositoryException;

    /**
     * Returns an attribute of a plugin, or null.
     * @param connection The connection to use.
     * @param pluginName The name of the plugin.
     * @param attributeName The name of the attribute.
     */
    public abstract PluginAttribute retrievePluginAttributeImpl(
            RepositoryConnection connection, String pluginName,
            String attributeName) throws RepositoryException;

    /**
     * Returns every attribute of every plugin.
     * @param connection The connection to use.
     */
    public abstract Vector retrieveAllPluginAttributesImpl(
            RepositoryConnection connection) throws RepositoryException;

    /**
     * Returns the attributes of a plugin.
     * @param connection The connection to use.
     * @param pluginName The name of the plugin.
     */
    public abstract Vector retrievePluginAttributesImpl(
            RepositoryConnection connection, String pluginName)
            throws RepositoryException;

    /**
     * Enumerates every attribute of every plugin.
     * @param connection The connection to use.
     */
    public abstract RepositoryEnumeration enumeratePluginAttributes(
            RepositoryConnection connection) throws RepositoryException;
}
