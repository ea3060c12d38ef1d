package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An asset group: the place its assets are kept and how the policy is
 * cached and retried.
 */
public class AssetGroup extends AbstractCacheablePolicy {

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
        // Only an AssetGroupIdentity is accepted, the same identity type that createIdentity
        // builds.
        super(identity);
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
        // Stored as given. The values of the group's assets are not changed here.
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
        // Stored as given. The named repository is not looked up or checked here.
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
        // Any int is stored, with no range check here.
        this.locationType = locationType;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // A new identity is built from the project and name as they are at the time of the call. A
        // later rename is reflected in identities built after it.
        return new AssetGroupIdentity(getProject(), getName());
    }
}
