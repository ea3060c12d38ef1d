package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The base of the assets that have a value and may belong to an asset
 * group.
 */
public abstract class Asset extends AbstractRepositoryObject {

    /**
     * The name of the asset group the asset belongs to, or null.
     */
    private String assetGroupName;

    /**
     * The value of the asset, such as the URL of its content.
     */
    private String value;

    /**
     * Creates an asset with no name or project.
     */
    protected Asset() {
    }

    /**
     * Creates an asset with the project and name of an identity.
     * @param identity The identity.
     */
    protected Asset(RepositoryObjectIdentity identity) {
        // Only the project and name come from the identity. The group name and value stay null
        // until set.
        super(identity);
    }

    /**
     * Returns the name of the asset group the asset belongs to, or null.
     */
    public String getAssetGroupName() {
        return assetGroupName;
    }

    /**
     * Sets the name of the asset group the asset belongs to.
     */
    public void setAssetGroupName(String assetGroupName) {
        // Stored as given. The named group is not looked up or checked here, and null means no
        // group.
        this.assetGroupName = assetGroupName;
    }

    /**
     * Returns the value of the asset.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the asset.
     */
    public void setValue(String value) {
        // Stored as given, with no check for null or empty.
        this.value = value;
    }
}
