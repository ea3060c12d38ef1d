package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.assets.AudioAsset;
import com.ixlaria.mcs.assets.AudioAssetIdentity;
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
import java.util.List;

/**
 * A JDBC-based accessor for audio assets.
 */
public class JDBCAudioAssetAccessor extends AbstractJDBCAccessor {

    /**
     * Used for logging.
     */
    private static final LogDispatcher logger = LocalizationFactory
            .createLogger(JDBCAudioAssetAccessor.class);

    /**
     * Used for exception localization.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory
            .createExceptionLocalizer(JDBCAudioAssetAccessor.class);

    /**
     * The name of the table in which the audio assets will be stored.
     */
    private String tableName;

    /**
     * As this is a leaf accessor this will be set to be an unmodifiable empty
     * collection.
     */
    private Collection dependentAccessors;

    /**
     * The component accessor which is the parent of this accessor.
     */
    private JDBCAudioComponentAccessor parentAccessor;

    /**
     * Construct a <code>JDBCAudioAssetAccessor</code> with the specified
     * parent accessor and repository, using the default table prefix.
     * @param parentAccessor The parent accessor of the asset accessor to
     * be constructed.
     * @param repository The repository for the asset accessor to be
     * constructed.
     */
    public JDBCAudioAssetAccessor(JDBCAudioComponentAccessor parentAccessor,
                                  JDBCRepository repository) {

        // The default table prefix is "VM".
        this(parentAccessor, repository, "VM");
    }

    /**
     * Construct a <code>JDBCAudioAssetAccessor</code> with the specified
     * parent accessor, repository and table prefix.
     * @param parentAccessor The parent accessor of the asset accessor to
     * be constructed.
     * @param repository The repository for the asset accessor to be
     * constructed.
     * @param prefix The prefix of the table in the RDBMS which will store
     * the audio assets.
     */
    public JDBCAudioAssetAccessor(JDBCAudioComponentAccessor parentAccessor,
                                  JDBCRepository repository,
                                  String prefix) {
        this.parentAccessor = parentAccessor;
        // The table name is derived from the prefix. For example, the default prefix "VM" asks the
        // repository for the table name of "VMAUDIOASSET".
        this.tableName =
                repository.getTableName(prefix + "AUDIOASSET");
        // This is a leaf accessor, so it has no dependent accessors, and the same empty list is
        // returned on every call.
        this.dependentAccessors = Collections.EMPTY_LIST;
    }

  // javadoc inherited
    public Class getSupportedClass() {
        // Objects passed to this accessor are cast to AudioAsset. Any other class fails with a
        // ClassCastException.
        return AudioAsset.class;
    }

  // javadoc inherited.
    public Collection getDependentAccessors() {
        // This always returns the shared empty list set in the constructor.
        return dependentAccessors;
    }


    /**
     * Insert a given object into the repository.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param object The object to be inserted.
     * @throws RepositoryException If a repository specific error occurs.
     */
    protected void addObjectImpl(RepositoryConnection connection,
                                 RepositoryObject object) throws RepositoryException {

        // The object must be an AudioAsset. Its name, project, asset group name, value and
        // encoding all go into the new row.
        AudioAsset o = (AudioAsset) object;

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)
            connection;
        RepositoryObjectIdentity identity = object.getIdentity();
        // The project column holds the project name taken from the connection, not the project
        // object.
        String projectName = jdbcConnection.getProjectName(identity);

        // Column names are resolved through the connection instead of being written as literals,
        // so each column used in the statement must be resolved first.
        String revisionField =
            resolveFieldName(jdbcConnection, "REVISION");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");
        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String assetgroupnameField =
            resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
            resolveFieldName(jdbcConnection, "VALUE");
        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");

        // Build the query.
        String sql = "insert into "+tableName+" ("+
            revisionField + " , "+
            nameField + " , "+
            projectField + " , "+
            assetgroupnameField + " , "+
            valueField + " , "+
            encodingField + ") "+
            "values ("+
            IxlariaEnvironment.getRevision() + " , " +
            JDBCAccessorHelper.quoteValue(o.getName()) + " , " +
            JDBCAccessorHelper.quoteValue(projectName) + " , " +
            JDBCAccessorHelper.quoteValue(o.getAssetGroupName()) + " , " +
            JDBCAccessorHelper.quoteValue(o.getValue()) + " , " +
            o.getEncoding() + ")";

        // Execute the update.
        Statement stmt = null;
        // The inner try turns each SQLException into a JDBCRepositoryException after logging it,
        // and the outer finally always closes the statement. If close itself fails, the exception
        // thrown from the finally block replaces any exception already leaving the inner block, so
        // the first error is only kept in the log.
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                // The row count is only logged. A statement that matches no row finishes without
                // error, so updating, renaming or removing an absent asset succeeds silently.
                int rows = stmt.executeUpdate(sql);
                if (logger.isDebugEnabled()) {
                    logger.debug(rows+" rows processed");
                }
            } catch (SQLException e) {
                // Errors are logged under the "sql-exception" key before they are wrapped, so the
                // cause is recorded even if a later exception from close replaces this one.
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
     * Updates the repository object identified by the given indentity to match
     * the given object.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param object The object to whose values the object in the repository should
     * be changed.
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    protected void updateObjectImpl(RepositoryConnection connection,
                                    RepositoryObject object) throws RepositoryException {

        AudioAsset o = (AudioAsset) object;
        // The identity supplies the key of the row to update, and the object supplies the new
        // values.
        AudioAssetIdentity id = (AudioAssetIdentity) o.getIdentity();

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)
            connection;
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectName = jdbcConnection.getProjectName(identity);



        String assetgroupnameField =
            resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
            resolveFieldName(jdbcConnection, "VALUE");

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");
        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");
        // Build the query.
        String sql = "update "+tableName+" set "+
            assetgroupnameField + " = " +
                JDBCAccessorHelper.quoteValue(o.getAssetGroupName()) + " , " +
            valueField  + " = " +
                JDBCAccessorHelper.quoteValue(o.getValue()) + " where " +
             projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and " +
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(id.getName()) + " and " +
            encodingField + " = " + id.getEncoding();

        // Execute the update.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                int rows = stmt.executeUpdate(sql);
                if (logger.isDebugEnabled()) {
                    logger.debug(rows+" rows processed");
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
     * Remove the specified object from the repository.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param identity The identity of the object to be removed.
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    protected void removeObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity) throws RepositoryException {

       // The identity must be an AudioAssetIdentity, because its name and encoding select the row
       // together with the project.
       AudioAssetIdentity id = (AudioAssetIdentity) identity;

       // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)
            connection;

        String nameField =
            resolveFieldName(jdbcConnection, "NAME");
        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");
        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String projectName = jdbcConnection.getProjectName(identity);

        // Build the query.
        String sql = "delete from "+tableName+" where "+projectField+" = "+
            JDBCAccessorHelper.quoteValue(projectName) + " and " +
            nameField + " = "+
              JDBCAccessorHelper.quoteValue(id.getName()) + " and " +
            encodingField + " = " + id.getEncoding();

        // Execute the update.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                int rows = stmt.executeUpdate(sql);
                if (logger.isDebugEnabled()) {
                    logger.debug(rows+" rows processed");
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
     * Retrieves a persistent representation of the repository object specified
     * by the given identity.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param identity The identity of the object to be retrieved.
     * @return The RepositoryObject from the repository.
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    protected RepositoryObject retrieveObjectImpl (RepositoryConnection connection,
                                         RepositoryObjectIdentity identity) throws RepositoryException {

       AudioAssetIdentity id = (AudioAssetIdentity) identity;

       // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)
            connection;
        // The project name is resolved from the identity through the connection.
        String projectName = jdbcConnection.getProjectName(identity);

        String assetgroupnameField =
            resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
            resolveFieldName(jdbcConnection, "VALUE");

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");
        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");

        // Build the query.
        String sql = "select "+
            assetgroupnameField + " , " +
            valueField + " from "+tableName +" where "+
            projectField + " = " +
           JDBCAccessorHelper.quoteValue(projectName) + " and "+

            nameField + " = " +
           JDBCAccessorHelper.quoteValue(id.getName()) + " and "+
            encodingField + " = " + id.getEncoding();

        // Execute the query.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                ResultSet rs = stmt.executeQuery (sql);

                // Take the first row from the result; a second row is an error.
                if (rs.next()){
                    // The project, name and encoding come from the identity. Only the asset group
                    // name and the value are read from the row.
                    AudioAsset object = new AudioAsset(id);
                    object.setAssetGroupName(rs.getString(1));
                    object.setValue(rs.getString(2));

                    if (rs.next()) {
                        throw new RepositoryException(exceptionLocalizer.format
                                                      ("repository-contains-multiple-instances",
                                                       AudioAsset.class.getSimpleName()));
                    }
                    return object;
                }else{
                    // A missing asset is reported as null rather than as an exception, so callers
                    // must check the result.
                    return null;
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
     * Renames the object idetified by the given indentity to have the new
     * name within its current location.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param identity The identity of the object to be renamed.
     * @param newName  The new name of the object
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    protected void renameObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity,
                                    String newName) throws RepositoryException {

       AudioAssetIdentity id = (AudioAssetIdentity) identity;

       // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection = (JDBCRepositoryConnection)
            connection;
        // The where clause uses the old name from the identity, and the set clause uses newName.
        String projectName = jdbcConnection.getProjectName(identity);

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");
        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");

        // Build the query.
        String sql = "update "+tableName+" set "+
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(newName)+" where "+
            projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName)+" and "+
            nameField + " =" +
                JDBCAccessorHelper.quoteValue(id.getName())+" and "+
            encodingField + " =" + id.getEncoding();

        // Execute the update.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                int rows = stmt.executeUpdate(sql);
                if (logger.isDebugEnabled()) {
                    logger.debug(rows+" rows processed");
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

  // javadoc inherited
    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity srcIdentity,
                           RepositoryObjectIdentity dstIdentity) throws RepositoryException {

        // retrieve the source object
        AudioAsset original = (AudioAsset)
            retrieveObject(connection, srcIdentity);

        // construct the destination object
        AudioAssetIdentity dstId = (AudioAssetIdentity) dstIdentity;
        // The copy takes its project, name and encoding from the destination identity. Only the
        // asset group name and the value come from the source.
        AudioAsset copy = new AudioAsset(dstId);
        copy.setAssetGroupName(original.getAssetGroupName());
        copy.setValue(original.getValue());
        // The copy is added as a new row. The source row is left in place.
        addObject(connection, copy);
    }

    /**
     * Retrieves an enumeration which includes all object identitities stored
     * by this accessor which are children of the given parent identity.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param parent The parent of the objects whose identities are to be included
     * in the enumeration.
     * @return A RepositoryEnumeration of RepositoryObjectIdentity objects.
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    public RepositoryEnumeration enumerateObjectIdentities (
        final RepositoryConnection connection,
        RepositoryObjectIdentity parent) throws RepositoryException {

        // This is final because the anonymous enumeration below reads it after this method has
        // returned.
        final AudioComponentIdentity parentId = (AudioComponentIdentity) parent;

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        // Here the project name comes from the project's policy source, which must be a
        // JDBCPolicySource, rather than from getProjectName.
        InternalProject project = jdbcConnection.getProject(parentId);
        JDBCPolicySource policySource = (JDBCPolicySource)
            project.getPolicySource();
        final String projectName = policySource.getName();

        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");


        // Build the query.
        String sql = "select "+
            encodingField + " from "+tableName+" where "+
            projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and "+
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(parentId.getName());

        // Execute the query.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                ResultSet rs = stmt.executeQuery(sql);
                // Each call to getData builds an identity from column 1, the encoding, while the
                // project and name are fixed from the parent. Closing the statement would also
                // close this result set, so the statement is deliberately not closed here.
                RepositoryEnumeration enumeration =
                    new SQLResultSetEnumeration(rs) {
                        protected Object getData() throws RepositoryException {
                            try {
                                return new AudioAssetIdentity
                                    (project,
                                     parentId.getName(),
                                     rs.getInt
                                    (1));
                            } catch (SQLException e) {
                                // A failure while reading a row surfaces from getData as a
                                // JDBCRepositoryException, not as an SQLException.
                                logger.error("sql-exception",e);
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
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

   // javadoc inherited.
    public Collection retrieveObjectIdentities (RepositoryConnection connection,
                                      RepositoryObjectIdentity parent)
        throws RepositoryException {

        AudioComponentIdentity parentId = (AudioComponentIdentity) parent;

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        // The project name is looked up the same way as in enumerateObjectIdentities, through the
        // JDBC policy source.
        InternalProject project = jdbcConnection.getProject(parentId);
        JDBCPolicySource policySource = (JDBCPolicySource)
            project.getPolicySource();
        String projectName = policySource.getName();

        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");

        // Build the query.
        String sql =  "select "+
            encodingField + " from "+tableName+" where "+
            projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and "+
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(parentId.getName());

        // Execute the query.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                ResultSet rs = stmt.executeQuery(sql);

                // If no rows match, an empty list is returned, never null. Unlike
                // enumerateObjectIdentities, all rows are read before the statement is closed.
                List collection = new ArrayList();
                while (rs.next()) {

                    // There is one identity per stored encoding, all sharing the parent's project
                    // and name.
                    AudioAssetIdentity i =
                        new AudioAssetIdentity(project, parentId.getName(), rs.getInt(1));
                    collection.add(i);
                }
                return collection;

            } catch (SQLException e) {
                logger.error("sql-exception", e); throw new JDBCRepositoryException(e);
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
     * Delete all children of a given parent.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param parent The parent of the objects to be removed.
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    protected void removeChildrenImpl (RepositoryConnection connection,
                                       RepositoryObjectIdentity parent)
        throws RepositoryException {

        AudioComponentIdentity parentId = (AudioComponentIdentity) parent;
        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        // Removing the children deletes every encoding stored under the component's name in this
        // project.
        String projectName = jdbcConnection.getProjectName(parentId);

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");

        // Build the query.
        String sql =  "delete from "+tableName+" where "+
            projectField + " = " +
               JDBCAccessorHelper.quoteValue(projectName)+" and "+
            nameField + " = " +
             JDBCAccessorHelper.quoteValue(parentId.getName());
        // Execute the update.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                int rows = stmt.executeUpdate(sql);
                if (logger.isDebugEnabled()) {
                    logger.debug(rows+" rows processed");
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
     * Retrieve all children of a given parent.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param parent The identity of the parent whose children should be retrieved.
     * @return A collection of RepositoryObject objects.
     * @throws RepositoryException Thrown when a repository specific error
     * occurs.
     */
    public Collection retrieveChildrenImpl (RepositoryConnection connection,
                                            RepositoryObjectIdentity parent)
        throws RepositoryException {

        AudioComponentIdentity parentId = (AudioComponentIdentity) parent;

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        // The project name comes from the policy source, but each asset's project is set from the
        // parent identity below.
        InternalProject project = jdbcConnection.getProject(parentId);
        JDBCPolicySource policySource = (JDBCPolicySource)
            project.getPolicySource();
        String projectName = policySource.getName();

        String assetgroupnameField =
            resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
            resolveFieldName(jdbcConnection, "VALUE");
        String encodingField =
            resolveFieldName(jdbcConnection, "ENCODING");

        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");

        // Build the query.
        String sql =  "select "+
            assetgroupnameField + " , " +
            valueField + " , " +
            encodingField + " from "+tableName+" where "+
            projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName)+" and "+
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(parentId.getName());

        // Execute the query.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                ResultSet rs = stmt.executeQuery(sql);
                List collection = new ArrayList();
                while (rs.next()) {
                    // Each asset is built with setters rather than from an identity. Project and
                    // name come from the parent, and the asset group name, value and encoding come
                    // from the row.
                    AudioAsset o = new AudioAsset();
                    o.setProject(parentId.getProject());
                    o.setName(parentId.getName());
                    o.setAssetGroupName(rs.getString(1));
                    o.setValue(rs.getString(2));
                    o.setEncoding(rs.getInt(3));
                    collection.add(o);
                }
                // This is an empty list when the component has no assets.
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

    /**
     * Move all the children of the parent object specified by the source
     * identity to become children of the parent object specified by the
     * destination identity.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param srcParent Identity of the source parent
     * @param dstParent Identity of the destination parent
     * @throws RepositoryException Thrown when some repository specific problem occurs.
     */
    protected void renameChildrenImpl(RepositoryConnection connection,
                RepositoryObjectIdentity srcParent,
                RepositoryObjectIdentity dstParent)
        throws RepositoryException {
        AudioComponentIdentity srcParentId = (AudioComponentIdentity) srcParent;
        AudioComponentIdentity dstParentId = (AudioComponentIdentity) dstParent;

        // Get a connection to the database.
        Connection sqlConnection =
            ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        String projectField =
            resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
            resolveFieldName(jdbcConnection, "NAME");
        // The source and destination project names are resolved separately, so the children can
        // move between projects.
        String srcProjectName = jdbcConnection.getProjectName(srcParentId);
        String dstProjectName = jdbcConnection.getProjectName(dstParentId);

        // Every row under the source project and name is moved in one statement, and both columns
        // may change. For example, rows under ("P1", "a") end up under ("P2", "b") whatever their
        // encodings.
        String sql = "update "+tableName+" set "+
            projectField + " = " +
                JDBCAccessorHelper.quoteValue(dstProjectName)+" , "+
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(dstParentId.getName()) +
                " where " +
            projectField + " = " +
                JDBCAccessorHelper.quoteValue(srcProjectName) + " and "+
            nameField + " = " +
                JDBCAccessorHelper.quoteValue(srcParentId.getName());


        // Execute the update.
        Statement stmt = null;
        try {
            try {
                stmt = sqlConnection.createStatement();
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                int rows = stmt.executeUpdate(sql);
                if (logger.isDebugEnabled()) {
                    logger.debug(rows+" rows processed");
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
     * Obtain a lock on the object specified by the given identity.
     *
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param identity Identity of the object to be locked.
     * @throws RepositoryException Thrown when some repository specific problem occurs.
     */
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
                   throws RepositoryException {
        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;

        // getSimpleName gives "AudioAsset", the same class name that unlockObject passes.
        String className = AudioAsset.class.getSimpleName();
        String objectName = identity.getName();

        AudioAssetIdentity id = (AudioAssetIdentity) identity;

        // The lock key joins the project and the encoding with '^'. For example, a project
        // printing as "p" with encoding 3 gives "p^3". Combined with the class name and the object
        // name, this singles out one asset.
        StringBuffer fields = new StringBuffer();
        fields.append(id.getProject()).append('^');
        fields.append(id.getEncoding());

        String uniqueKey = fields.toString();

        // The lock is taken through the JDBC connection using the class name, the object name and
        // the unique key.
        jdbcConnection.lock(className, objectName, uniqueKey);
    }

    /**
     * Remove the lock previously obtained by the lock operation.
     * @param connection The repository connection providing access to the resources
     * of the repository.
     * @param identity Identity of the object to be unlocked.
     * @throws RepositoryException Thrown when some repository specific problem occurs.
     */
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
                     throws RepositoryException {
        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;

        String className = AudioAsset.class.getSimpleName();
        String objectName = identity.getName();

        AudioAssetIdentity id = (AudioAssetIdentity) identity;

        // This must build exactly the same key as lockObject, or the unlock will not match the
        // lock that was taken.
        StringBuffer fields = new StringBuffer();
        fields.append(id.getProject()).append('^');
        fields.append(id.getEncoding());

        String uniqueKey = fields.toString();

        // The arguments must match those given to lock for the same identity.
        jdbcConnection.unlock(className, objectName, uniqueKey);
    }

}
