package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.devices.InternalDevice;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.users.PolicyPreference;
import com.ixlaria.mcs.users.User;
import com.ixlaria.synergetics.cache.GenericCache;

/**
 * The base of the accessors of users' policy preferences, with an optional
 * cache of preferences by "user/policy/device".
 */
public abstract class AbstractPolicyPreferencesRepositoryAccessor {

    /**
     * The cache of preferences by "user/policy/device", or null for none.
     */
    protected GenericCache policyPreferenceCache;

    /**
     * Sets the cache of preferences; null for none.
     */
    public void setCache(GenericCache cache) {
        // Subclasses read and fill this field themselves; this class never uses it otherwise. Null
        // turns caching off. A replaced cache is not cleared, so its entries are not carried over
        // to the new one.
        policyPreferenceCache = cache;
    }

    /**
     * Adds a preference.
     * @param connection The connection to use.
     * @param policyPreference The preference.
     */
    public abstract void addPolicyPreference(RepositoryConnection connection,
            PolicyPreference policyPreference) throws RepositoryException;

    /**
     * Removes a user's preference of a policy on a device.
     * @param connection The connection to use.
     * @param user The user.
     * @param deviceName The name of the device.
     * @param policyName The name of the policy.
     */
    public abstract void removePolicyPreference(
            RepositoryConnection connection, User user, String deviceName,
            String policyName) throws RepositoryException;

    /**
     * Returns a user's preference of a policy on a device, or null.
     * @param connection The connection to use.
     * @param user The user.
     * @param deviceName The name of the device.
     * @param policyName The name of the policy.
     */
    public abstract PolicyPreference retrievePolicyPreference(
            RepositoryConnection connection, User user, String deviceName,
            String policyName) throws RepositoryException;

    /**
     * Returns a user's preference of a policy on a device or, failing that,
     * on the nearest device it falls back to; null if none has one.
     * @param connection The connection to use.
     * @param user The user.
     * @param device The device.
     * @param policyName The name of the policy.
     */
    public abstract PolicyPreference retrieveBestPolicyPreference(
            RepositoryConnection connection, User user, InternalDevice device,
            String policyName) throws RepositoryException;
}
