package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.PluginAttribute;

/**
 * The accessor of plugin attributes ({@link PluginAttribute}), forwarding
 * to the one the connection's repository registered for them.
 */
public class PluginAttributesAccessor extends ForwardingObjectAccessor {

    /**
     * The only instance.
     */
    private static PluginAttributesAccessor singleton;

    /**
     * Returns the only instance.
     */
    public static synchronized PluginAttributesAccessor getSingleton() {
        // Created on the first call under the class lock, so concurrent first calls share one
        // instance.
        if (singleton == null) {
            singleton = new PluginAttributesAccessor();
        }
        return singleton;
    }

    private PluginAttributesAccessor() {
        // There are no dependent or hierarchical accessors; both getters return null.
        super(PluginAttribute.class, null, null);
    }
}
