package com.ixlaria.mcs.objects;

/**
 * The values a cacheable policy's flags may take, for the editors (see
 * {@link PropertyValueLookUp}); the utilities class of each such policy
 * inherits them.
 */
public class CacheablePolicyUtilities {

    /**
     * The values of a flag.
     */
    private static final Object[] FLAG_VALUES = {Boolean.TRUE, Boolean.FALSE};

    /**
     * Returns the values of cacheThisPolicy.
     */
    public static Object[] getCacheThisPolicyArray() {
        // All three methods return this one shared array, so a change by a caller would show in
        // every flag's values.
        return FLAG_VALUES;
    }

    /**
     * Returns the values of retainDuringRetry.
     */
    public static Object[] getRetainDuringRetryArray() {
        return FLAG_VALUES;
    }

    /**
     * Returns the values of retryFailedRetrieval.
     */
    public static Object[] getRetryFailedRetrievalArray() {
        return FLAG_VALUES;
    }
}
