package com.ixlaria.mcs.objects;

/**
 * The base of the policies a client may cache (components, layouts and
 * themes): whether to cache it, for how long, and how to retry a failed
 * retrieval.
 */
public abstract class AbstractCacheablePolicy extends AbstractRepositoryObject {

    /**
     * Whether the policy is cached.
     */
    private boolean cacheThisPolicy;

    /**
     * Whether the cached policy is kept while a retrieval is retried.
     */
    private boolean retainDuringRetry;

    /**
     * Whether a failed retrieval is retried.
     */
    private boolean retryFailedRetrieval;

    /**
     * How long the policy is cached.
     */
    private int timeToLive;

    /**
     * The time between two retries.
     */
    private int retryInterval;

    /**
     * The most retries.
     */
    private int retryMaxCount;

    /**
     * Creates a policy with no name or project.
     */
    protected AbstractCacheablePolicy() {
    }

    /**
     * Creates a policy with the project and name of an identity.
     * @param identity The identity.
     */
    protected AbstractCacheablePolicy(RepositoryObjectIdentity identity) {
        // Only the identity's project and name are copied; the caching fields keep their defaults
        // of false and zero.
        super(identity);
    }

    /**
     * Returns whether the policy is cached.
     */
    public boolean getCacheThisPolicy() {
        // Boolean getters use the get prefix, so the property names match the get...Array methods
        // in CacheablePolicyUtilities.
        return cacheThisPolicy;
    }

    /**
     * Sets whether the policy is cached.
     */
    public void setCacheThisPolicy(boolean cacheThisPolicy) {
        this.cacheThisPolicy = cacheThisPolicy;
    }

    /**
     * Returns whether the cached policy is kept while a retrieval is retried.
     */
    public boolean getRetainDuringRetry() {
        return retainDuringRetry;
    }

    /**
     * Sets whether the cached policy is kept while a retrieval is retried.
     */
    public void setRetainDuringRetry(boolean retainDuringRetry) {
        this.retainDuringRetry = retainDuringRetry;
    }

    /**
     * Returns whether a failed retrieval is retried.
     */
    public boolean getRetryFailedRetrieval() {
        return retryFailedRetrieval;
    }

    /**
     * Sets whether a failed retrieval is retried.
     */
    public void setRetryFailedRetrieval(boolean retryFailedRetrieval) {
        this.retryFailedRetrieval = retryFailedRetrieval;
    }

    /**
     * Returns how long the policy is cached.
     */
    public int getTimeToLive() {
        return timeToLive;
    }

    /**
     * Sets how long the policy is cached.
     */
    public void setTimeToLive(int timeToLive) {
        // Any int is stored as given, with no range check; zero and negative values pass through.
        this.timeToLive = timeToLive;
    }

    /**
     * Returns the time between two retries.
     */
    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * Sets the time between two retries.
     */
    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    /**
     * Returns the most retries.
     */
    public int getRetryMaxCount() {
        return retryMaxCount;
    }

    /**
     * Sets the most retries.
     */
    public void setRetryMaxCount(int retryMaxCount) {
        // Stored without checking it against retryFailedRetrieval, so a count may be set while
        // retries are off.
        this.retryMaxCount = retryMaxCount;
    }
}
