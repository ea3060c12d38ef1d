package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.accessors.AbstractPolicyPreferencesRepositoryAccessor;
import com.ixlaria.mcs.devices.InternalDevice;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryException;
import com.ixlaria.mcs.users.PolicyPreference;
import com.ixlaria.mcs.users.User;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * JDBC Specific implementation of the policy preferences Manager.
 *
 */
public class JDBCPolicyPreferencesRepositoryAccessor
    extends AbstractPolicyPreferencesRepositoryAccessor {
    /**
     * The copyright statement.
     */
    private static String mark = "(c) Acme Example Co 2001. " +
        "All Rights Reserved.";

    /**
     * Used for logging.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(JDBCPolicyPreferencesRepositoryAccessor.class);

    /**
     * The name of the VMPOLICYPREFERENCE table.
     */
    private static final String POLICY_PREFERENCE_TABLE_NAME =
        "VMPOLICYPREFERENCE";

    /**
     * The name of the VMPOLICYPREFERENCE table in the repository, the field
     * is resolved with the prefix (if it is provided).
     */
    private String resolvedPolicyPreferenceTableName;

    /**
     * Construct an instance using the given JDBCRepository.
     */
    public JDBCPolicyPreferencesRepositoryAccessor(JDBCRepository repository) {
        resolvedPolicyPreferenceTableName = 
                repository.getTableName(POLICY_PREFERENCE_TABLE_NAME);

        if (logger.isDebugEnabled()) {
            logger.debug("JDBCPolicyPreferencesRepositoryAccessor using " +
                           resolvedPolicyPreferenceTableName);
        }
    }


    // javadoc inherited
    public void addPolicyPreference(
            RepositoryConnection connection, PolicyPreference policyPreference)
        throws RepositoryException {

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;

        // The row is written before the cache is updated, so if insert throws, the cache is left
        // unchanged.
        JDBCAccessorHelper.insert(jdbcConnection, policyPreference);

        // If present cache the policyPreference.
        if (policyPreferenceCache != null) {
            // The key order is user/policy/device, which must match the keys built in
            // removePolicyPreference and retrievePolicyPreference, or lookups will miss.
            String name = policyPreference.getUserIdentification() + "/"
                + policyPreference.getPolicyName() + "/"
                + policyPreference.getDeviceName();
            policyPreferenceCache.put(name, policyPreference);
        }
    }

    // javadoc inherited
    public void removePolicyPreference(
            RepositoryConnection connection, 
            User user, String deviceName, String policyName)
        throws RepositoryException {

        Hashtable key = new Hashtable(3);
        key.put("userIdentification", user.getUserIdentification());
        key.put("policyName", policyName);
        key.put("deviceName", deviceName);

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;

        // The Hashtable keys are property names, not column names; mapping them to columns is left
        // to JDBCAccessorHelper.delete with the "PolicyPreference" type.
        JDBCAccessorHelper.delete(jdbcConnection, key, "PolicyPreference");

        // If there is a cache remove the policyPreference.
        if (policyPreferenceCache != null) {
            // The cache entry is removed after the database delete; if the delete throws, the
            // cached copy stays. Entries cached by retrieveBestPolicyPreference under other device
            // names stay, but are no longer used.
            String name = user.getUserIdentification() + "/" + policyName
                + "/" + deviceName;
            policyPreferenceCache.remove(name);
        }
    }

    /**
     * Resolve a single fieldname using the connection's prefix.
     * @param      conn       The JDBCConnection which has the prefix stored
     *                        in it.
     * @param      fieldName  The Fieldname to prefix.
     * @return                Returns the resolved fieldname.
     */
    protected static String resolveFieldName(
            JDBCRepositoryConnection conn, String fieldName) {
        return JDBCAccessorHelper.resolveFieldName(conn, fieldName);
    }

    /**
     * Retrieve policy preference for the given user, device and policy.
     *
     * @param              connection   The connection to use.
     * @param              user         The user.
     * @param              deviceName   The device.
     * @param              policyName   The policy.
     * @return             A PolicyPreference object.
     */
    public PolicyPreference retrievePolicyPreference(
            RepositoryConnection connection, 
            User user, String deviceName, String policyName)
        throws RepositoryException {
            
        PolicyPreference pp = null;

        // Try and find the preference of this user at this device for this
        // policy in the cache first, if we can't find it then get it from
        // the database and cache it.
        String name = user.getUserIdentification() + "/"
            + policyName + "/" + deviceName;
        if (policyPreferenceCache != null) {
            pp =
                (PolicyPreference) policyPreferenceCache.get(name);
            if (pp != null) {
                // An entry cached for a fallback device is only used while the
                // fallback device's own entry is still cached.
                String ownName = pp.getUserIdentification() + "/"
                    + pp.getPolicyName() + "/" + pp.getDeviceName();
                if (name.equals(ownName)
                        || policyPreferenceCache.get(ownName) == pp) {
                    return pp;
                }
                pp = null;
            }
        }

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String policyValueField = resolveFieldName(jdbcConnection, "POLICYVALUE");
        String userIdentificationField = resolveFieldName(jdbcConnection, "USERIDENTIFICATION");
        String policyNameField = resolveFieldName(jdbcConnection, "POLICYNAME");
        String deviceNameField = resolveFieldName(jdbcConnection, "DEVICENAME");


        // Matches the key the same way as the cache: project "#DefaultProject", user, policy and
        // device. Values are spliced in through quoteValue.
        String query =
            "select " + policyValueField +
            " from " + resolvedPolicyPreferenceTableName +
            " where " + projectField + " = "
            + JDBCAccessorHelper.quoteValue("#DefaultProject") +
            " and " + userIdentificationField + " = "
            + JDBCAccessorHelper.quoteValue(user.getUserIdentification()) +
            " and " + policyNameField + " = "
            + JDBCAccessorHelper.quoteValue(policyName)
            + " and " + deviceNameField + " = "
            + JDBCAccessorHelper.quoteValue(deviceName);

        if (logger.isDebugEnabled())
             logger.debug(query);

        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            statement = jdbcConnection.getConnection().prepareStatement(query);
            resultSet = statement.executeQuery();

            // Only the first row counts. A miss returns null and caches nothing.
            if (resultSet.next()) {
                pp = new PolicyPreference();
                pp.setUserIdentification(
                    user.getUserIdentification());
                pp.setPolicyName(policyName);
                pp.setDeviceName(deviceName);
                pp.setPolicyValue(resultSet.getString(1));

                // Put it in the cache.
                if (policyPreferenceCache != null) {
                    policyPreferenceCache.put(name, pp);
                }
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
        } finally {
            // Unlike the plugin accessor, a failure to close here is thrown as a
            // JDBCRepositoryException, which replaces any exception already propagating from the
            // try block.
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }

        return pp;
    }


    //javadoc inherited
    public PolicyPreference retrieveBestPolicyPreference(
            RepositoryConnection conn, 
            User user, InternalDevice device, String policyName)
            throws RepositoryException {
                
        // The exact device is tried first; only on a miss does the search walk up the fallback
        // chain, recursing until a preference is found or a device has no fallback.
        PolicyPreference bestPolicyPreference = retrievePolicyPreference(conn, user, device.getName(), policyName);

        if (bestPolicyPreference != null)
        {
            return bestPolicyPreference;
        }

        InternalDevice fallbackDevice = device.getFallbackDevice();
        if (fallbackDevice != null) {
            bestPolicyPreference = retrieveBestPolicyPreference(conn, user, fallbackDevice, policyName);
        }
        
        // A preference found on a fallback device is also cached under the requesting device's
        // name, e.g. "u/p/child" holding the value stored for "parent". The cached object still
        // reports the fallback device's name. Later lookups for the child then skip the walk while
        // the fallback device's own entry stays cached, and never see a preference added for the
        // child itself unless the cache entry is replaced.
        if (bestPolicyPreference != null && policyPreferenceCache != null) {
            String name = bestPolicyPreference.getUserIdentification() + "/"
                + bestPolicyPreference.getPolicyName() + "/"
                + device.getName();
            policyPreferenceCache.put(name, bestPolicyPreference);
        }
        return bestPolicyPreference;
    }


    // Loads the named class, turning a missing class into an error.
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
