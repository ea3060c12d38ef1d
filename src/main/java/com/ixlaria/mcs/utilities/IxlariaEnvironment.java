package com.ixlaria.mcs.utilities;

/**
 * Facts about the running product.
 */
public class IxlariaEnvironment {

    /**
     * The revision of the repository format the product writes.
     */
    private static final int REVISION = 1;

    /**
     * Returns the revision of the repository format the product writes,
     * which the JDBC accessors store in each row.
     */
    public static int getRevision() {
        // Changing this changes the revision the JDBC accessors write into each new row.
        return REVISION;
    }
}
