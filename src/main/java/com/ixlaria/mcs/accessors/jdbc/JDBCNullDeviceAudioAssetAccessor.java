/*
 * Stores null-device audio assets as rows of one JDBC table keyed by project, name and device name
 * columns, and carries out the repository's add, remove, rename, retrieve, copy, enumerate and
 * lock requests for them. Each operation casts the generic connection to a JDBC one and resolves
 * the logical column names through resolveFieldName. It then builds a literal SQL string, passing
 * values through JDBCAccessorHelper.quoteValue, and runs it on a fresh Statement. Child lookups
 * use the parent audio component's project and name, so the device name is what tells one
 * component's rows apart. SQL failures are logged and rethrown as JDBCRepositoryException, and
 * statements are closed in finally blocks, except where enumerateObjectIdentities hands an open
 * result set to its enumeration.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.assets.NullDeviceAudioAsset;
import com.ixlaria.mcs.assets.NullDeviceAudioAssetIdentity;
import com.ixlaria.mcs.components.AudioComponentIdentity;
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

/**
 * Provides JDBC database access to NullDeviceAudioAsset repository objects.
 */
public class JDBCNullDeviceAudioAssetAccessor
        extends AbstractJDBCAccessor {

    /**
     * Intialize the logger.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(JDBCNullDeviceAudioAssetAccessor.class);

    /**
     * Used to log exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(JDBCNullDeviceAudioAssetAccessor.class);

    /**
     * The database table name that this accessor manages.
     */
    private String tableName;

    /**
     * The dependent accessors of this accessor.
     */
    private Collection dependentAccessors;

    /**
     * The parent accessor of this accessor.
     */
    private JDBCAudioComponentAccessor parentAccessor;

    /**
     * Construct an instance of this class.
     *
     * @param parentAccessor The owning/parent JDBCAudioComponentAccessor
     * reference.
     */
    public JDBCNullDeviceAudioAssetAccessor(
            JDBCAudioComponentAccessor parentAccessor,
            JDBCRepository repository) {
        // Delegates with the prefix "VM", so the table is whatever repository.getTableName returns
        // for "VMNULLDEVICEASSET".
        this(parentAccessor, repository, "VM");
    }

    /**
     * Construct an instance of this class.
     *
     * @param parentAccessor The owning/parent JDBCAudioComponentAccessor
     * reference.
     * @param repository The JDBCRepository, (whom owns of this accessor).
     * @param prefix an arbitrary string to be used to preprocess the
     * table name for this NullDeviceAudioAsset repo element.
     */
    public JDBCNullDeviceAudioAssetAccessor(
            JDBCAudioComponentAccessor parentAccessor,
            JDBCRepository repository,
            String prefix) {
        this.parentAccessor = parentAccessor;

        // The prefix is joined to the fixed suffix with no separator, so a prefix "XY" asks the
        // repository for "XYNULLDEVICEASSET". The resolved name is then used by every statement
        // this accessor builds.
        tableName = repository.getTableName(prefix + "NULLDEVICEASSET");
        // This accessor has no dependents. Collections.EMPTY_LIST is the shared immutable empty
        // list, so callers of getDependentAccessors cannot add to it.
        dependentAccessors = Collections.EMPTY_LIST;
    }

    // Javadoc inherited.
    public Class getSupportedClass() {
        // Object parameters in the methods below are cast to this class.
        return NullDeviceAudioAsset.class;
    }

    // Javadoc inherited.
    public Collection getDependentAccessors() {
        return dependentAccessors;
    }

    // Javadoc inherited.
    protected void addObjectImpl(RepositoryConnection connection,
                                 RepositoryObject object)
            throws RepositoryException {
        // The cast throws ClassCastException for any other object type, so only
        // NullDeviceAudioAsset instances may be routed here.
        NullDeviceAudioAsset o = (NullDeviceAudioAsset) object;
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();
        
        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;

        // The project name comes from the object's identity through the connection, not from a
        // field of the asset itself.
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectName = jdbcConnection.getProjectName(identity);
        // Logical column names are mapped to the connection's actual column names before going
        // into the SQL, so no column name is hard-coded.
        String revisionField = resolveFieldName(jdbcConnection, "REVISION");
        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");
        
         // The revision is appended without quotes, while name, project and device name go through
         // quoteValue. For name "mic", project "P" and device "d1", the values list holds the
         // current revision followed by those three quoted strings.
         String sql = "insert into " + tableName + " (" +
                         revisionField + " , " +
                         nameField + " , " +
                         projectField + " , " +
                         devicenameField +
                     ") " +
                     "values " +
                     "(" + IxlariaEnvironment.getRevision() + " , " +
                      JDBCAccessorHelper.quoteValue(o.getName()) + " , " +
                      JDBCAccessorHelper.quoteValue(projectName) + " , " +
                      JDBCAccessorHelper.quoteValue(o.getDeviceName()) + ")";

         // Declared outside the try so the finally block can close it even when executeUpdate
         // fails.
         Statement stmt = null;
         try {
            try {
                 stmt = sqlConnection.createStatement();

                 if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                 }

                // The affected-row count is only written to the debug log and is not compared with
                // any expected value.
                int rows = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rows + " rows processed");
                }
            } catch (SQLException e) {
                // Each SQL failure is logged first and then wrapped in a JDBCRepositoryException
                // built from the original SQLException.
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {
            // A failure while closing is wrapped the same way. Because it is thrown from finally,
            // it replaces any exception already propagating from the try block.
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
    protected void updateObjectImpl(RepositoryConnection connection,
                                    RepositoryObject object)
            throws RepositoryException {
        // Do nothing because we have no 'my fields'.
    }

    // Javadoc inherited.
    protected void removeObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity)
            throws RepositoryException {
        // Deletion matches on all three key parts (project, component name and device name), so
        // only the one matching device row is removed.
        NullDeviceAudioAssetIdentity id =
            (NullDeviceAudioAssetIdentity) identity;
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();
        
        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;

        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String projectName = jdbcConnection.getProjectName(identity);

        // Unlike removeChildrenImpl, the device name is part of the condition. A delete that
        // matches no row affects zero rows and raises no error.
        String sql = "delete from " + tableName + " where " +
            projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
            nameField + " = " + JDBCAccessorHelper.quoteValue(id.getName()) + " and " +
            devicenameField + " = " + JDBCAccessorHelper.quoteValue(id.getDeviceName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rows = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rows + " rows processed");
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
    protected RepositoryObject retrieveObjectImpl(RepositoryConnection connection,
                                                  RepositoryObjectIdentity identity)
            throws RepositoryException {
        NullDeviceAudioAssetIdentity id =
            (NullDeviceAudioAssetIdentity) identity;
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();
                
       JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;
        String projectName = jdbcConnection.getProjectName(identity);

        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");
        
        // Only the project column is selected because the row serves purely as an existence check;
        // no column value is read back.
        String sql = "select " + projectField + " from " + tableName + " where " +
                     projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " + JDBCAccessorHelper.quoteValue(id.getName()) + " and " +
                     devicenameField + " = " +
                     JDBCAccessorHelper.quoteValue(id.getDeviceName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // The result set belongs to this statement and is fully consumed before the
                // finally block closes the statement.
                ResultSet rs = stmt.executeQuery(sql);

                // No matching row means no such asset, so null is returned rather than an
                // exception.
                if (!rs.next()) {
                    return null;
                }

                // The asset is built from the requested identity alone, since the selected row
                // carries no other values.
                NullDeviceAudioAsset o = new NullDeviceAudioAsset(id);

                // Check if there is more data than there should be.
                boolean multipleResultsFound = rs.next();

                // Two or more rows for one key are reported as an error. This RepositoryException
                // is not an SQLException, so it bypasses the catch below and only the finally
                // block runs before it propagates.
                if (multipleResultsFound) {
                    throw new RepositoryException(
                        exceptionLocalizer.format("repository-contains-multiple-instances",
                                                  "NullDeviceAudioAsset"));
                }

                return o;
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {
            // Closing a JDBC statement also closes its current result set, so the early null
            // return leaves nothing open.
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
    protected void renameObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity,
                                    String newName)
            throws RepositoryException {
        NullDeviceAudioAssetIdentity id =
                (NullDeviceAudioAssetIdentity) identity;
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;
        String projectName = jdbcConnection.getProjectName(identity);
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");

        // Only the NAME column changes; project and device name stay as they are. For example,
        // renaming "a" to "b" in project "P" with device "d" turns the row (P, a, d) into (P, b,
        // d).
        String sql = "update " + tableName + " set " + nameField + " = " + 
                     JDBCAccessorHelper.quoteValue(newName) + " where " +
                     projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " =" + JDBCAccessorHelper.quoteValue(id.getName()) + " and " +
                     devicenameField + " =" + JDBCAccessorHelper.quoteValue(id.getDeviceName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // As with the other updates, a rename that matches no row simply reports zero rows
                // in the debug log.
                int rows = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rows + " rows processed");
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

        NullDeviceAudioAsset original =
                (NullDeviceAudioAsset) retrieveObject(connection, srcIdentity);

        NullDeviceAudioAssetIdentity dstId =
                (NullDeviceAudioAssetIdentity) dstIdentity;

        // The copy takes every field from the destination identity and is then stored through
        // addObject under that identity.
        NullDeviceAudioAsset copy = new NullDeviceAudioAsset(dstId);

        addObject(connection, copy);
    }

    // Javadoc inherited.
    public RepositoryEnumeration enumerateObjectIdentities(RepositoryConnection connection,
                                                           final RepositoryObjectIdentity parent)
            throws RepositoryException {
        // The parent must be an AudioComponentIdentity; the device rows of that component are the
        // ones enumerated.
        final AudioComponentIdentity parentId =
                (AudioComponentIdentity) parent;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;
        // Declared final so the anonymous enumeration below can capture it and use it for each
        // identity it builds.
        final InternalProject project = jdbcConnection.getProject(parentId);

        JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();

        // Here the project name comes from the project's policy source, which must be a
        // JDBCPolicySource or the cast fails.
        String projectName = policySource.getName();

        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        // Only the device name column is selected. The project and component name of each result
        // come from the parent, because the where clause already fixes them.
        String sql = "select " + devicenameField + " from " + tableName + " where " +
                     projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " + JDBCAccessorHelper.quoteValue(parentId.getName()); 

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                // Rows become identities lazily, when the enumeration asks for data. getData reads
                // column 1 through the enumeration's own rs field, so a read failure surfaces at
                // that later call, not during this method.
                RepositoryEnumeration enumeration = new SQLResultSetEnumeration(rs) {
                    protected Object getData() throws RepositoryException {
                        try {
                            return new NullDeviceAudioAssetIdentity(
                                    project, parentId.getName(), this.rs.getString(1));
                        } catch (SQLException e) {
                            logger.error("sql-exception", e);
                            throw new JDBCRepositoryException(e);
                        }
                    }
                };

                // The enumeration now owns the result set, so the statement
                // must stay open.
                stmt = null;
                return enumeration;
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {
            try {
                // This close runs only if creating the statement or running the query failed,
                // because the successful path clears stmt before returning.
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
    public Collection retrieveObjectIdentities(RepositoryConnection connection,
                                               final RepositoryObjectIdentity parent)
            throws RepositoryException {
        final AudioComponentIdentity parentId =
                (AudioComponentIdentity) parent;
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;
        final InternalProject project = jdbcConnection.getProject(parentId);
        // The project name for the query again comes from the policy source, as in
        // enumerateObjectIdentities.
        JDBCPolicySource policySource = (JDBCPolicySource)project.getPolicySource();
        String projectName = policySource.getName();

        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        String sql = "select " + devicenameField + " from " + tableName + " where " +
                     projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                // This runs the same query as enumerateObjectIdentities but reads every row into a
                // list before the statement closes, so the result stays usable afterwards. With no
                // matching rows it returns an empty list, not null.
                Collection collection = new ArrayList();

                while (rs.next()) {
                    // Each identity combines the captured project, the parent's name and the
                    // device name read from column 1.
                    NullDeviceAudioAssetIdentity i =
                        new NullDeviceAudioAssetIdentity(
                            project, parentId.getName(), rs.getString(1));
                    collection.add(i);
                }

                return collection;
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
    protected void removeChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Removes every device row belonging to the parent component in one statement.
        AudioComponentIdentity parentId = (AudioComponentIdentity) parent;

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;

        String projectName = jdbcConnection.getProjectName(parentId);

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        // The where clause leaves out the device name, so all rows with this project and component
        // name are deleted. For a component with devices d1 and d2 both rows go; a component with
        // none deletes zero rows without error.
        String sql = "delete from " + tableName + " where " +
                     projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rows = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rows + " rows processed");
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
     * Builds full asset objects, rather than identities, for every device row of the parent
     * component. The query filters on the policy source's name, but each asset's project is set
     * from parentId.getProject(). With no matching rows the result is an empty list.
     */
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parent)
            throws RepositoryException {
        final AudioComponentIdentity parentId =
                (AudioComponentIdentity) parent;
        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();
        JDBCRepositoryConnection jdbcConnection = 
                    (JDBCRepositoryConnection)connection;

        final InternalProject project = jdbcConnection.getProject(parentId);
        final JDBCPolicySource policySource =(JDBCPolicySource)project.
                                                            getPolicySource();
        final String projectName = policySource.getName();

        String devicenameField = resolveFieldName(jdbcConnection, "DEVICENAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String sql = "select " + devicenameField + " from " + tableName + " where " +
                     projectField + " = " + JDBCAccessorHelper.quoteValue(projectName) + " and " +
                     nameField + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                ResultSet rs = stmt.executeQuery(sql);

                Collection collection = new ArrayList();

                while (rs.next()) {
                    // Uses the no-argument constructor and sets the key fields one by one, unlike
                    // retrieveObjectImpl, which builds the asset from an identity.
                    NullDeviceAudioAsset o = new NullDeviceAudioAsset();
                    o.setProject(parentId.getProject());
                    o.setName(parentId.getName());
                    // Column 1 is the only selected column, which is the resolved device name
                    // field.
                    o.setDeviceName(rs.getString(1));

                    collection.add(o);
                }

                return collection;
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
        // Both parents must be audio component identities. Their project names are resolved
        // separately, so rows can move from one project to another.
        AudioComponentIdentity srcParentId = (AudioComponentIdentity)srcParent;
        AudioComponentIdentity dstParentId = (AudioComponentIdentity)dstParent;

        Connection sqlConnection  = ((JDBCRepositoryConnection) connection)
                                                            .getConnection();

        JDBCRepositoryConnection jdbcConnection = 
                    (JDBCRepositoryConnection)connection;

        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        String srcProjectName = jdbcConnection.getProjectName(srcParentId);
        String dstProjectName = jdbcConnection.getProjectName(dstParentId);

        // Project and name are rewritten together for every row of the source component, while
        // device names stay as they are. With source (P1, a) and destination (P2, b), rows (P1, a,
        // d1) and (P1, a, d2) become (P2, b, d1) and (P2, b, d2).
        String sql = "update " + tableName + " set " + projectField + " = " +
                     JDBCAccessorHelper.quoteValue(dstProjectName) + " , " + nameField + " = " +
                     JDBCAccessorHelper.quoteValue(dstParentId.getName()) + " where " + projectField +
                     " = " + JDBCAccessorHelper.quoteValue(srcProjectName) + " and " + nameField +
                     " = " + JDBCAccessorHelper.quoteValue(srcParentId.getName());

        Statement stmt = null;

        try {
            try {
                stmt = sqlConnection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                int rows = stmt.executeUpdate(sql);

                if (logger.isDebugEnabled()) {
                    logger.debug(rows + " rows processed");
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
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;

        // Locks are taken through the connection using a fixed class label, the identity's name
        // and a key built from its other parts.
        String className = "NullDeviceAudioAsset";
        String objectName = identity.getName();

        NullDeviceAudioAssetIdentity id = (NullDeviceAudioAssetIdentity)identity;

        // The key joins project and device name with '^', so project "P" and device "d1" give
        // "P^d1". StringBuffer writes "null" for a null part, so a key is still produced in that
        // case.
        StringBuffer fields = new StringBuffer();
        fields.append(id.getProject()).append('^');
        fields.append(id.getDeviceName());

        String uniqueKey = fields.toString();

        // unlockObject builds the label, name and key the same way, so a lock and its unlock refer
        // to the same triple.
        jdbcConnection.lock(className, objectName, uniqueKey);
    }

    // Javadoc inherited.
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        // Mirrors lockObject step by step. Any change to the key format must be made in both
        // methods, or unlock will name a different key from the one that was locked.
        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)connection;

        String className = "NullDeviceAudioAsset";
        String objectName = identity.getName();

        NullDeviceAudioAssetIdentity id = (NullDeviceAudioAssetIdentity)identity;

        StringBuffer fields = new StringBuffer();
        fields.append(id.getProject()).append('^');
        fields.append(id.getDeviceName());

        String uniqueKey = fields.toString();

        // Releases the lock using the same class label, object name and project^device key that
        // lockObject passed to lock.
        jdbcConnection.unlock(className, objectName, uniqueKey);
    }
}
