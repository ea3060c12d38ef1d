package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import java.util.Arrays;
import java.util.List;

/**
 * The identity of an asset, or other policy, that has no identity class of
 * its own: the class of the policy, its project and name, and the values of
 * its further key fields.
 */
public class AssetIdentity extends RepositoryObjectIdentity {

    /**
     * The class of the policy.
     */
    private Class objectClass;

    /**
     * The values of the further key fields, in a fixed order per class.
     */
    private List keys;

    /**
     * Creates an identity.
     * @param objectClass The class of the policy.
     * @param project The project, or null.
     * @param name The name of the policy.
     * @param keys The values of the further key fields.
     */
    public AssetIdentity(Class objectClass, Project project, String name,
            Object[] keys) {
        super(project, name);
        this.objectClass = objectClass;
        // The list is a view of the given array, not a copy, so later writes to that array change
        // this identity. An empty array gives an empty key list.
        this.keys = Arrays.asList(keys);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return objectClass;
    }

    /**
     * Tells whether the object is an identity of the same class,
     * project, name and key values.
     */
    public boolean equals(Object o) {
        // The casts run only once super.equals has held, since && stops at the first false. The
        // class is compared by reference, and the keys element by element, nulls included.
        return super.equals(o)
                && objectClass == ((AssetIdentity) o).objectClass
                && keys.equals(((AssetIdentity) o).keys);
    }

    // Javadoc inherited.
    public int hashCode() {
        // With a base hash of 7, a class hash of 3 and an empty key list, whose hash is 1, this is
        // (7*31+3)*31+1 = 6821.
        return (super.hashCode() * 31 + objectClass.hashCode()) * 31
                + keys.hashCode();
    }
}
