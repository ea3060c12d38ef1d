package com.ixlaria.mcs.accessors;

/**
 * The accessor of external repository plugins. They have no object class
 * of their own, so its supported class is {@link RepositoryObjectAccessor},
 * standing for none: it supports no identity, and as no repository
 * registers an accessor for it, it lists nothing.
 */
public class ExternalRepositoryPluginAccessor
        extends ForwardingObjectAccessor {

    /**
     * The only instance.
     */
    private static final ExternalRepositoryPluginAccessor singleton =
            new ExternalRepositoryPluginAccessor();

    /**
     * Returns the only instance.
     */
    public static ExternalRepositoryPluginAccessor getSingleton() {
        // Created when the class is loaded, so no lock is needed here.
        return singleton;
    }

    private ExternalRepositoryPluginAccessor() {
        // RepositoryObjectAccessor.class stands for no object class, so supports is never true.
        super(RepositoryObjectAccessor.class, null, null);
    }
}
