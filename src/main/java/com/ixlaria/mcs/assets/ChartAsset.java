package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A chart asset of a chart component.
 */
public class ChartAsset extends AbstractRepositoryObject {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // There are no further keys, so class, project and name alone tell chart assets apart.
        return new AssetIdentity(ChartAsset.class, getProject(),
                getName(), new Object[] {});
    }
}
