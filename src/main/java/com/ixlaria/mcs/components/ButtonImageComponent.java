package com.ixlaria.mcs.components;

import com.ixlaria.mcs.assets.AssetIdentity;
import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A button image component: the images of a button as it is up, down or under the pointer.
 */
public class ButtonImageComponent extends AbstractCacheablePolicy {

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Uses AssetIdentity with no further keys, since the component has no identity class of
        // its own.
        return new AssetIdentity(ButtonImageComponent.class, getProject(),
                getName(), new Object[] {});
    }
}
