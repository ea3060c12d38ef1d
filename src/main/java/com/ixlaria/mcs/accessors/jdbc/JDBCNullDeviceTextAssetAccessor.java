package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.assets.NullDeviceTextAsset;
import com.ixlaria.mcs.assets.NullDeviceTextAssetIdentity;
import com.ixlaria.mcs.components.TextComponentIdentity;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.InternalProject;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCPolicySource;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryException;
import com.ixlaria.mcs.utilities.IxlariaEnvironment;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This accessor stores NullDeviceTextAsset rows in a single table. Each row is keyed by project,
 * the parent text component's name, and a device name, so one text component can own one row per
 * device.
 */
public class JDBCNullDeviceTextAssetAccessor extends AbstractJDBCAccessor {

    /**
     * The Class object representing the
     * com.ixlaria.mcs.accessors.jdbc.JDBCNullDeviceTextAssetAccessor class.
     */
    static Class accessorClass;

    /**
     * The logger for this class.
     */
    private static final LogDispatcher logger = LocalizationFactory.
            createLogger(accessorClass == null ?
                    (accessorClass =
                            classForName(
                                    "com.ixlaria.mcs.accessors.jdbc.JDBCNullDeviceTextAssetAccessor")) :
                    accessorClass);

    /**
     * The exception localizer to be used for this class
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(accessorClass == null ?
                    accessorClass = classForName("com.ixlaria.mcs.accessors." +
                            "jdbc.JDBCNullDeviceTextAssetAccessor") :
                    accessorClass);

    /**
     * Fully qualified name of the table in which instances of
     * NullDeviceTextAsset will be stored.
     */
    private String tableName;

    /**
     * Sequence of accessors on which this accessor depends, that is, accessors
     * whose objects are related to the objects that this object manages.
     */
    private Collection dependentAccessors;

    /**
     * The JDBCTextComponentAccessor which is the parent of this accessor.
     */
    private JDBCTextComponentAccessor parentAccessor;

    /**
     * Initialise a new instance of this class.
     *
     * This constructor uses the prefix "VM" for the name of the table in which
     * null-device assets are stored.
     *
     * @param parentAccessor The accessor which manages the parent objects.
     *
     * @param rep The concrete JDBCRepository instance.
     */
    public JDBCNullDeviceTextAssetAccessor(
            JDBCTextComponentAccessor parentAccessor, JDBCRepository rep) {
        // This delegates with the "VM" prefix, so the default table is the repository's form of
        // "VMNULLDEVICEASSET".
        this(parentAccessor, rep, "VM");
    }

    /**
     * Initialise a new instance of this class.
     *
     * @param parentAccessor The accessor which manages the parent objects.
     *
     * @param rep The concrete JDBCRepository instance.
     *
     * @param prefix The prefix of the table names in which null-device assets
     *               are to be stored.
     */
    public JDBCNullDeviceTextAssetAccessor(
            JDBCTextComponentAccessor parentAccessor, JDBCRepository rep,
            String prefix) {
        this.parentAccessor = parentAccessor;
        // With the default prefix, the logical name becomes "VMNULLDEVICEASSET" before the
        // repository resolves it to a fully qualified table name.
        tableName = rep.getTableName(prefix + "NULLDEVICEASSET");
        // This accessor has no dependents, so the collection is always the shared empty list and
        // must not be modified.
        dependentAccessors = Collections.EMPTY_LIST;
    }

    // Javadoc inherited.
    public Class getSupportedClass() {
        // The Class is looked up once and cached in assetClass. A missing class surfaces as
        // NoClassDefFoundError from classForName.
        return assetClass == null ?
               assetClass =
                       classForName("com.ixlaria.mcs.assets.NullDeviceTextAsset") :
                       assetClass;
    }

    // Javadoc inherited.
    public Collection getDependentAccessors() {
        return dependentAccessors;
    }

    // Javadoc inherited.
    protected void addObjectImpl(
            RepositoryConnection connection,
            RepositoryObject object) throws RepositoryException {

        // This cast fails with ClassCastException if any other repository object type is passed
        // in.
        NullDeviceTextAsset asset = (NullDeviceTextAsset) object;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Get the name of the project into which we obtained the connection.
        RepositoryObjectIdentity identity = object.getIdentity();
        // The project is resolved from the object's own identity, not from the connection's
        // default.
        String projectName = jdbcConnection.getProjectName(identity);

        // Create the SQL statement to insert the NullDeviceTextAsset.
        String revisionField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "REVISION");
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");        
        
        // Apart from the three identity columns, the row holds only the current revision number.
        // updateObjectImpl therefore has nothing to write.
        String sql = "insert into " + tableName + " (" +
                     revisionField + " , " +
                     nameField + " , " + projectField + " , " +
                     devicenameField +	") values (" + 
                     IxlariaEnvironment.getRevision() + " , " +
                     JDBCAccessorHelper.quoteValue(asset.getName()) + " , " +
                     JDBCAccessorHelper.quoteValue(projectName) + " , " +
                     JDBCAccessorHelper.quoteValue(asset.getDeviceName()) + ")";

        Statement stmt = null;

        // The inner try turns SQL failures into JDBCRepositoryException, and the outer finally
        // always closes the statement. If the close itself fails, its exception replaces any
        // exception already leaving the inner block.
        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // The row count is used only for debug logging, and no check is made that exactly
                // one row was inserted.
                int rowCount = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rowCount + " rows processed");
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    protected void updateObjectImpl(
            RepositoryConnection connection,
            RepositoryObject object) throws RepositoryException {

        // Nothing to update.
    }

    // Javadoc inherited.
    protected void removeObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity) throws RepositoryException {

        NullDeviceTextAssetIdentity id =
                (NullDeviceTextAssetIdentity) identity;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // The same connection is needed as a JDBCRepositoryConnection for project and field-name
        // lookups, and also for its raw JDBC connection.
        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Column names are resolved through the connection rather than hard-coded, so they follow
        // the form the connected database expects.
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");
        
        // Get the name of the project into which we obtained the connection.
        String projectName = jdbcConnection.getProjectName(identity);

        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");

        // Construct an appropriate SQL removal statement.
        String sql = "delete from " + tableName + " where " + projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and " + nameField +
                " = " + JDBCAccessorHelper.quoteValue(id.getName()) + " and " + devicenameField +
                " = " + JDBCAccessorHelper.quoteValue(id.getDeviceName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rowCount = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rowCount + " rows processed");
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    protected RepositoryObject retrieveObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity) throws RepositoryException {

        NullDeviceTextAssetIdentity id =
                (NullDeviceTextAssetIdentity) identity;
        // This stays null when no row matches, so callers get null for an asset that does not
        // exist rather than an exception.
        RepositoryObject result = null;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Get the project name.
        String projectName = jdbcConnection.getProjectName(identity);

        // Construct an appropriate SQL retrieval statement.
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = 
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");

        String sql = "select " + projectField + " from " + tableName +
                " where " + projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and " +
        nameField + " = " + JDBCAccessorHelper.quoteValue(id.getName()) +
        " and " + devicenameField + " = " + JDBCAccessorHelper.quoteValue(id.getDeviceName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                // If there are any rows in the result set then we've got it.
                if (rs.next()) {
                    // The selected column value is never read. The asset is built entirely from
                    // the requested identity, since a matching row carries nothing beyond it.
                    result = new NullDeviceTextAsset(id);

                    // If there is another row in the result set then there has
                    // been a database corruption and the application needs to
                    // be alerted to that.
                    if (rs.next()) {

                        // Project, name and device name together are expected to pick out at most
                        // one row. A second match is reported as a RepositoryException rather than
                        // by returning either row.
                        String message = exceptionLocalizer.format(
                                "repository-contains-multiple-instances",
                                "NullDeviceTextAsset");

                        throw new RepositoryException(message);
                    }
                }

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }

        return result;
    }

    // Javadoc inherited.
    protected void renameObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity,
                                    String newName)
            throws RepositoryException {

        NullDeviceTextAssetIdentity id =
                (NullDeviceTextAssetIdentity) identity;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Get the name of the project into which we connected.
        String projectName = jdbcConnection.getProjectName(identity);

        // Construct an appropriate update statement
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");
        
        // Only the name column changes, while the project and device name of the row stay the
        // same. The row count is logged but not checked, so an identity with no row updates
        // nothing and raises no error.
        String sql = "update " + tableName + " set " + nameField +
                " = " + JDBCAccessorHelper.quoteValue(newName) + " where " +
                projectField + " = " + JDBCAccessorHelper.quoteValue(projectName)
                + " and " + nameField + " =" + JDBCAccessorHelper.quoteValue(id.getName())
                + " and " + devicenameField + " =" + JDBCAccessorHelper.quoteValue(id.getDeviceName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rowCount = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rowCount + " rows processed");
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity srcIdentity,
                           RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {

        // The source is fetched first, which runs the duplicate-row check in retrieveObjectImpl
        // before anything is inserted.
        NullDeviceTextAsset original =
                (NullDeviceTextAsset) retrieveObject(connection, srcIdentity);

        // Create a copy of the original.
        NullDeviceTextAssetIdentity dstId =
                (NullDeviceTextAssetIdentity) dstIdentity;
        // Only identity columns are stored for this asset, so the copy is built from the
        // destination identity alone. It is then inserted as a new row.
        NullDeviceTextAsset copy = new NullDeviceTextAsset(dstId);
        
        addObject(connection, copy);
    }

    // Javadoc inherited.
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent) throws RepositoryException {

        TextComponentIdentity parentId = (TextComponentIdentity) parent;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Get the InternalProject associated with the parent object.
        final InternalProject project =
                (jdbcConnection).getProject(parentId);

        // Get the name of the project with which the JDBCPolicySource is
        // associated.
        JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();
        // Here the project name comes from the JDBCPolicySource of the parent's InternalProject,
        // not from getProjectName as in the single-object methods.
        String projectName = policySource.getName();

        // Construct an appropriate SQL statement.
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");

        String sql = "select " + devicenameField + " from " + tableName +
                     " where " + projectField + " = " +
                     JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " +
                     JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                // The enumeration reads its rows lazily, after this method has returned. The
                // statement therefore has to stay open, because closing a JDBC Statement also
                // closes its ResultSet. That is why the reference is cleared before returning, so
                // the finally block below skips the close.
                RepositoryEnumeration result =
                        new SQLResultSetEnumeration(rs) {

                    protected Object getData() throws RepositoryException {

                        try {
                            // Column 1 is the device name, the only column selected. The project
                            // and name are taken from the parent, so every identity shares them.
                            return new NullDeviceTextAssetIdentity(project, parentId.getName(), rs.getString(1));
                        } catch (SQLException e) {
                            logger.error("sql-exception", e);
                            throw new JDBCRepositoryException(e);
                        }
                    }
                };

                // The ownership of the ResultSet is now transferred to the
                // RepositoryEnumeration.
                stmt = null;

                return result;

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    public Collection retrieveObjectIdentities(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent) throws RepositoryException {

        TextComponentIdentity parentId = (TextComponentIdentity) parent;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Get the InternalProject associated with the parent object.
        final InternalProject project =
                (jdbcConnection).getProject(parentId);

        // Get the name of the project with which the JDBCPolicySource is
        // associated.
        JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();
        String projectName = policySource.getName();

        // Construct an appropriate SQL statement.
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");

        String sql = "select " + devicenameField + " from " + tableName +
                     " where " + projectField + " = " +
                     JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " +
                     JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                // Unlike enumerateObjectIdentities, every row is read here before returning, so
                // the finally block can close the statement. If nothing matches, the result is an
                // empty list, never null.
                List identities = new ArrayList();

                while (rs.next()) {
                    NullDeviceTextAssetIdentity i =
                            new NullDeviceTextAssetIdentity(project, 
                                parentId.getName(), rs.getString(1));
                    identities.add(i);
                }

                return identities;
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                // Because all rows have already been read into the list, closing the statement
                // here does not affect the returned identities.
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    protected void removeChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity parent)
            throws RepositoryException {

        TextComponentIdentity parentId = (TextComponentIdentity) parent;

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);
        // Get the name of the project into which we obtained the connection.
        String projectName = jdbcConnection.getProjectName(parentId);
        
        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Create the SQL statement to delete the NullDeviceTextAsset objects
        // matching the parent.
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        // No device name condition is added, so every device row under this parent name matches.
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");
        // This removes every device variant stored under the parent text component in one
        // statement. If no rows match, it succeeds with zero rows processed.
        String sql = "delete from " + tableName + " where " +
                     projectField + " = " +
                     JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " +
                     JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rowCount = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rowCount + " rows processed");
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parent)
            throws RepositoryException {

        TextComponentIdentity parentId = (TextComponentIdentity) parent;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Get the InternalProject associated with the parent object.
        final InternalProject project =
                (jdbcConnection).getProject(parentId);

        // Get the name of the project with which the JDBCPolicySource is
        // associated.
        JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();
        String projectName = policySource.getName();

        // Construct an appropriate SQL statement.
        String devicenameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");

        String sql = "select " + devicenameField + " from " + tableName +
                     " where " + projectField + " = " +
                     JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " +
                     JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                List assets = new ArrayList();

                while (rs.next()) {
                    // Assets are populated through setters, using the parent identity's project
                    // and name and the device name from the row. The list holds one asset per
                    // stored device and is empty if there are none.
                    NullDeviceTextAsset i =
                            new NullDeviceTextAsset();
                    i.setProject(parentId.getProject());
                    i.setName(parentId.getName());
                    i.setDeviceName(rs.getString(1));
                    assets.add(i);
                }

                return assets;
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // Javadoc inherited.
    protected void renameChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity srcParent,
                                      RepositoryObjectIdentity dstParent)
            throws RepositoryException {

        TextComponentIdentity srcParentId = (TextComponentIdentity) srcParent;
        TextComponentIdentity dstParentId = (TextComponentIdentity) dstParent;

        // Get the JDBC connection.
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                ((JDBCRepositoryConnection) connection);

        // Construct an appropriate conditional update statement
        String projectField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor.resolveFieldName(jdbcConnection, "NAME");
        String srcProjectName =
                jdbcConnection.getProjectName(srcParentId);
        String dstProjectName =
                jdbcConnection.getProjectName(dstParentId);

        // This moves every device variant of the source text component to the destination project
        // and name in a single statement. Device names are left as they are. Source and
        // destination project names are resolved separately, so the two may differ.
        String sql = "update " + tableName +
                " set " + projectField + " = " + 
                JDBCAccessorHelper.quoteValue(dstProjectName) + " ," +
                nameField + " = " +
                JDBCAccessorHelper.quoteValue(dstParentId.getName()) +
                " where " + projectField + " = " + 
                JDBCAccessorHelper.quoteValue(srcProjectName) + " and " +
                nameField + " = " +
                JDBCAccessorHelper.quoteValue(srcParentId.getName());

        Statement stmt = null;

        try {

            try {

                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rowCount = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rowCount + " rows processed");
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    /**
     * Locks the object in the repository so it cannot be modified by any
     * other connections.
     *
     * @param connection   the connection (session) to update
     * @param identity     the identity of the objects to be locked
     * @throws RepositoryException  if there is a problem locking the object
     */
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException{
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection)connection;

        // This literal is part of the lock identity and must be the same string in lockObject and
        // unlockObject.
        String className = "NullDeviceTextAsset";
        String objectName = identity.getName();

        // Append the project name and the device name.
        NullDeviceTextAssetIdentity id =
                (NullDeviceTextAssetIdentity) identity;
        StringBuffer fields = new StringBuffer();
        // The lock key joins project and device name with '^'. For example, a project that prints
        // as P and device D give the key "P^D". unlockObject must build exactly the same key and
        // class name, or the unlock will not match the lock.
        fields.append(id.getProject()).append('^');
        fields.append(id.getDeviceName());

        String uniqueKey = fields.toString();

        jdbcConnection.lock(className, objectName, uniqueKey);
    }

    /**
     * Unlocks the object in the repository so it can be modified by other
     * connections.
     *
     * @param connection   the connection (session) to update
     * @param identity     the identity of the objects to be unlocked
     * @throws RepositoryException  if there is a problem unlocking the object
     */
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        String className = "NullDeviceTextAsset";
        String objectName = identity.getName();

        // Append the project name and the device name.
        NullDeviceTextAssetIdentity id =
                (NullDeviceTextAssetIdentity) identity;
        // This must match the key built in lockObject character for character, including the '^'
        // separator.
        StringBuffer fields = new StringBuffer();
        fields.append(id.getProject()).append('^');
        fields.append(id.getDeviceName());

        String uniqueKey = fields.toString();

        jdbcConnection.unlock(className, objectName, uniqueKey);
    }

    /**
     * Utility method used by static initializers that looks up a Class for a
     * given name. If the Class cannot be found, this method will throw a
     * NoClassDefFoundError rather than the normal ClassNotFoundException.
     * Thrown as a translation of the ClassNotFoundException that would be
     * thrown from a static {@link Class#forName(String) } method call.
     *
     * @param className the fully qualified name of the class
     * @return the Class for the given name
     */
    private static Class classForName(String className) {
        try {
            // Missing classes are rethrown as an Error, so the static initialisers that call this
            // need no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Translate the exception to an Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The Class object representing the
     * com.ixlaria.mcs.assets.NullDeviceTextAsset class.
     */
    static Class assetClass;

}
