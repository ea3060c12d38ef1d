package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An asset group: the place its assets are kept and how the policy is
 * cached and retried.
 */
public class AssetGroup extends AbstractRepositoryObject {

    /**
     * Whether the policy is cached.
     */
    private boolean cacheThisPolicy;

    /**
     * Whether the cached policy is kept while its retrieval is retried.
     */
    private boolean retainDuringRetry;

    /**
     * Whether a failed retrieval of the policy is retried.
     */
    private boolean retryFailedRetrieval;

    /**
     * How long the cached policy lives.
     */
    private int timeToLive;

    /**
     * The interval between the retries of a failed retrieval.
     */
    private int retryInterval;

    /**
     * The largest number of retries of a failed retrieval.
     */
    private int retryMaxCount;

    /**
     * The URL prefixed to the values of the assets of the group.
     */
    private String prefixURL;

    /**
     * The name of the repository the assets of the group are kept in.
     */
    private String repositoryName;

    /**
     * Where the assets of the group are kept.
     */
    private int locationType;

    /**
     * Creates an asset group with no name or project.
     */
    public AssetGroup() {
    }

    /**
     * Creates an asset group with the project and name of an identity.
     * @param identity The identity.
     */
    public AssetGroup(AssetGroupIdentity identity) {
        super(identity);
    }

    /**
     * Returns whether the policy is cached.
     */
    public boolean getCacheThisPolicy() {
        return cacheThisPolicy;
    }

    /**
     * Sets whether the policy is cached.
     */
    public void setCacheThisPolicy(boolean cacheThisPolicy) {
        this.cacheThisPolicy = cacheThisPolicy;
    }

    /**
     * Returns whether the cached policy is kept while its retrieval is retried.
     */
    public boolean getRetainDuringRetry() {
        return retainDuringRetry;
    }

    /**
     * Sets whether the cached policy is kept while its retrieval is retried.
     */
    public void setRetainDuringRetry(boolean retainDuringRetry) {
        this.retainDuringRetry = retainDuringRetry;
    }

    /**
     * Returns whether a failed retrieval of the policy is retried.
     */
    public boolean getRetryFailedRetrieval() {
        return retryFailedRetrieval;
    }

    /**
     * Sets whether a failed retrieval of the policy is retried.
     */
    public void setRetryFailedRetrieval(boolean retryFailedRetrieval) {
        this.retryFailedRetrieval = retryFailedRetrieval;
    }

    /**
     * Returns how long the cached policy lives.
     */
    public int getTimeToLive() {
        return timeToLive;
    }

    /**
     * Sets how long the cached policy lives.
     */
    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    /**
     * Returns the interval between the retries of a failed retrieval.
     */
    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * Sets the interval between the retries of a failed retrieval.
     */
    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    /**
     * Returns the largest number of retries of a failed retrieval.
     */
    public int getRetryMaxCount() {
        return retryMaxCount;
    }

    /**
     * Sets the largest number of retries of a failed retrieval.
     */
    public void setRetryMaxCount(int retryMaxCount) {
        this.retryMaxCount = retryMaxCount;
    }

    /**
     * Returns the URL prefixed to the values of the assets of the group.
     */
    public String getPrefixURL() {
        return prefixURL;
    }

    /**
     * Sets the URL prefixed to the values of the assets of the group.
     */
    public void setPrefixURL(String prefixURL) {
        this.prefixURL = prefixURL;
    }

    /**
     * Returns the name of the repository the assets of the group are kept in.
     */
    public String getRepositoryName() {
        return repositoryName;
    }

    /**
     * Sets the name of the repository the assets of the group are kept in.
     */
    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }

    /**
     * Returns where the assets of the group are kept.
     */
    public int getLocationType() {
        return locationType;
    }

    /**
     * Sets where the assets of the group are kept.
     */
    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetGroupIdentity(getProject(), getName());
    }
}
