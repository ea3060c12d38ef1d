package com.ixlaria.mcs.distributed;

/**
 * Makes the identities of application properties from their names.
 */
public class ApplicationPropertiesIdentityFactory {

    /**
     * The only instance.
     */
    private static final ApplicationPropertiesIdentityFactory singleton =
            new ApplicationPropertiesIdentityFactory();

    /**
     * Returns the only instance.
     */
    public static ApplicationPropertiesIdentityFactory getSingleton() {
        return singleton;
    }

    /**
     * Private, so getSingleton's instance is the only one.
     */
    private ApplicationPropertiesIdentityFactory() {
    }

    /**
     * Returns the identity of the named application properties, with no
     * project.
     * @param name The name of the application properties.
     */
    public ApplicationPropertiesIdentity getIdentity(String name) {
        // Builds a new identity on each call; identities of the same name are equal, so either
        // works as a cache or lock key.
        return new ApplicationPropertiesIdentity(name);
    }
}
