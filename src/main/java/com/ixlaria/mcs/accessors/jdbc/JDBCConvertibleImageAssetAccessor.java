/*
 * Stores ConvertibleImageAsset objects as rows of one JDBC table, matched by a project column and
 * a name column. Each operation maps logical column names through resolveFieldName on the
 * connection. It then builds one SQL string, quoting text values with
 * JDBCAccessorHelper.quoteValue and writing the int fields as bare numbers. The string runs on a
 * fresh Statement, is logged at debug level, and any SQLException is wrapped in
 * JDBCRepositoryException. The child operations take an ImageComponentIdentity parent and match
 * rows on the parent's project and name, so an asset row belongs to the image component whose name
 * it shares. copyObject goes through the accessor's own retrieveObject and addObject. lockObject
 * and unlockObject hand the same class name and key to the connection.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.assets.ConvertibleImageAsset;
import com.ixlaria.mcs.assets.ConvertibleImageAssetIdentity;
import com.ixlaria.mcs.components.ImageComponentIdentity;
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
 * Every operation casts the RepositoryConnection to JDBCRepositoryConnection, so passing any other
 * connection type fails with a ClassCastException before any SQL is built.
 */
public class JDBCConvertibleImageAssetAccessor extends AbstractJDBCAccessor {

    /**
     * Shared by all instances: it logs each SQL string and row count at debug level, and logs
     * every SQLException at error level before it is rethrown.
     */
    private static final LogDispatcher logger =
        LocalizationFactory.createLogger(JDBCConvertibleImageAssetAccessor.class);

    /**
     * Used only in retrieveObjectImpl, to format the message thrown when more than one row matches
     * an identity.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(JDBCConvertibleImageAssetAccessor.class);

    /**
     * Physical table name, fixed in the constructor by handing prefix plus "CONVERTIBLEIMAGEASSET"
     * to the repository. Every statement in the class uses this table.
     */
    private String tableName;

    /**
     * Always Collections.EMPTY_LIST, which is immutable and shared, so this accessor reports no
     * dependent accessors.
     */
    private Collection dependentAccessors;

    private JDBCImageComponentAccessor parentAccessor;

    public JDBCConvertibleImageAssetAccessor(
            JDBCImageComponentAccessor parentAccessor,
            JDBCRepository repository) {
        // Uses the default prefix "VM", so the logical table name passed to the repository is
        // "VMCONVERTIBLEIMAGEASSET".
        this(parentAccessor, repository, "VM");
    }

    public JDBCConvertibleImageAssetAccessor(
            JDBCImageComponentAccessor parentAccessor,
            JDBCRepository repository,
            String prefix) {
        this.parentAccessor = parentAccessor;
        // The repository maps the logical name to the physical one. With prefix "XY" the logical
        // name is "XYCONVERTIBLEIMAGEASSET".
        tableName = repository.getTableName(prefix + "CONVERTIBLEIMAGEASSET");
        // Assigned once and never reassigned, so getDependentAccessors returns the same empty list
        // on every call.
        dependentAccessors = Collections.EMPTY_LIST;
    }

    public Class getSupportedClass() {
        return ConvertibleImageAsset.class;
    }

    public Collection getDependentAccessors() {
        return dependentAccessors;
    }

    /**
     * Inserts one row. The revision value is taken from IxlariaEnvironment at the time of the
     * insert.
     */
    protected void addObjectImpl(RepositoryConnection connection,
            RepositoryObject object)
            throws RepositoryException {
        // The object must be a ConvertibleImageAsset and the connection a
        // JDBCRepositoryConnection, or these casts throw before anything is written.
        ConvertibleImageAsset o = (ConvertibleImageAsset) object;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform insert
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        RepositoryObjectIdentity identity = object.getIdentity();
        // The project column value comes from the connection's view of the identity, not from a
        // field on the asset itself.
        String projectName = jdbcConnection.getProjectName(identity);
        // Each logical column name is resolved through the connection, so the physical column
        // names can differ per connection. All ten are resolved before the SQL string is built.
        String revisionField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "REVISION");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");
        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String assetgroupnameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "VALUE");
        String pixelsxField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELSX");
        String pixelsyField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELSY");
        String pixeldepthField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELDEPTH");
        String renderingField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "RENDERING");
        String encodingField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "ENCODING");

        // The column list and the values list must stay in the same order, ten entries each. Name,
        // project, asset group and value are quoted as text; the pixel, depth, rendering and
        // encoding ints are written as numbers. For example, pixelsX 640, pixelsY 480 and depth 24
        // give "... , 640 , 480 , 24 , ..." in the values list.
        String sql = "insert into " + tableName + " (" +
               revisionField + " , " +
               nameField + " , " +
               projectField + " , " +
               assetgroupnameField + " , " +
               valueField + " , " +
               pixelsxField + " , " +
               pixelsyField + " , " +
               pixeldepthField + " , " +
               renderingField + " , " +
               encodingField +
               ") " +
               "values (" +
               IxlariaEnvironment.getRevision() + " , " +
               JDBCAccessorHelper.quoteValue(o.getName()) + " , " +
               JDBCAccessorHelper.quoteValue(
                    projectName) + " , " +
               JDBCAccessorHelper.quoteValue(o.getAssetGroupName()) + " , " +
               JDBCAccessorHelper.quoteValue(o.getValue()) + " , " +
                o.getPixelsX() + " , " +
                o.getPixelsY() + " , " +
                o.getPixelDepth() + " , " +
                o.getRendering() + " , " +
                o.getEncoding() +
                ")";
        // Starts as null so the finally block closes only a statement that was actually created.
        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            // The row count is only logged. No count is checked, so a failed insert shows up only
            // as an SQLException.
            int rows = stmt.executeUpdate(sql);

            if (logger.isDebugEnabled()) {
                logger.debug(rows + " rows processed");
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            // Wraps the SQL failure in the repository's exception type so callers handle only
            // RepositoryException.
            throw new JDBCRepositoryException(e);
        } finally {
            // A failure while closing is also wrapped. Because it is thrown from finally, it would
            // replace an exception already thrown from the try block.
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
     * Overwrites the seven data columns of the row matching this asset's project and identity
     * name. The name, project and revision columns are left as they are; renameObjectImpl changes
     * the name.
     */
    protected void updateObjectImpl(RepositoryConnection connection,
            RepositoryObject object)
            throws RepositoryException {
        ConvertibleImageAsset o = (ConvertibleImageAsset) object;
        // The row key uses the identity's name, not the object's name property.
        ConvertibleImageAssetIdentity id =
                (ConvertibleImageAssetIdentity) o.getIdentity();

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform update
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectName = jdbcConnection.getProjectName(identity);
        String assetgroupnameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "VALUE");
        String pixelsxField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELSX");
        String pixelsyField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELSY");
        String pixeldepthField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELDEPTH");
        String renderingField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "RENDERING");
        String encodingField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "ENCODING");
        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");

        // The where clause matches both project and name, so two assets with the same name in
        // different projects do not affect each other.
        String sql = "update " + tableName + " set " +
               assetgroupnameField + " = " +
                JDBCAccessorHelper.quoteValue(o.getAssetGroupName()) + " , " +
               valueField + " = " +
                JDBCAccessorHelper.quoteValue(o.getValue()) + " , " +
               pixelsxField + " = " + o.getPixelsX() + " , " +
               pixelsyField + " = " + o.getPixelsY() + " , " +
               pixeldepthField + " = " + o.getPixelDepth() + " , " +
               renderingField + " = " + o.getRendering() + " , " +
               encodingField + " = " + o.getEncoding() + " where " +
               projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and " +
               nameField + " = " + JDBCAccessorHelper.quoteValue(id.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            // If no row matches, the update affects zero rows and completes without an error; the
            // count is only logged.
            int rows = stmt.executeUpdate(sql);
            if (logger.isDebugEnabled()) {
                logger.debug(rows + " rows processed");
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * Deletes the row keyed by the identity's project and name. Deleting a row that does not exist
     * affects zero rows and raises no error.
     */
    protected void removeObjectImpl(RepositoryConnection connection,
            RepositoryObjectIdentity identity)
            throws RepositoryException {
        ConvertibleImageAssetIdentity id =
                (ConvertibleImageAssetIdentity) identity;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String nameField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");
        String projectField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");

        // The project is resolved from the identity through the connection, the same way the
        // insert derived it, so the delete matches the key that was written.
        String projectName = jdbcConnection.getProjectName(identity);

        // Only the project and name columns form the key; no other column is part of the match.
        String sql = "delete from " + tableName + " where " + projectField + " = " +
               JDBCAccessorHelper.quoteValue(projectName) + " and " +
               nameField + " = " + JDBCAccessorHelper.quoteValue(id.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            // The delete count is logged and not checked.
            int rows = stmt.executeUpdate(sql);
            if (logger.isDebugEnabled()) {
                logger.debug(rows + " rows processed");
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * Loads one asset by project and name. It returns null when no row matches and throws
     * RepositoryException when more than one row matches.
     */
    protected RepositoryObject retrieveObjectImpl(RepositoryConnection connection,
            RepositoryObjectIdentity identity)
            throws RepositoryException {
        ConvertibleImageAssetIdentity id =
                (ConvertibleImageAssetIdentity) identity;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        String projectName = jdbcConnection.getProjectName(identity);

        String assetgroupnameField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "ASSETGROUPNAME");
        String valueField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "VALUE");
        String pixelsxField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PIXELSX");
        String pixelsyField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PIXELSY");
        String pixeldepthField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PIXELDEPTH");
        String renderingField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RENDERING");
        String encodingField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "ENCODING");
        String projectField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
        String nameField = AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");

        // The order of the select list fixes the result-set indexes read below: 1 is the asset
        // group, 2 the value, and 3 to 7 are pixelsX, pixelsY, pixelDepth, rendering and encoding.
        String sql =
                "select " + assetgroupnameField + " , " +
                valueField + " , " +
                pixelsxField + " , " +
                pixelsyField + " , " +
                pixeldepthField + " , " +
                renderingField + " , " +
                encodingField + " from " +
                tableName + " where " +
                projectField + " = " +
                 JDBCAccessorHelper.quoteValue(projectName) + " and " +
                nameField + " = " + JDBCAccessorHelper.quoteValue(id.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);

            // Only the first row is read into the new object, which is built around the requested
            // identity.
            if (rs.next()) {
                ConvertibleImageAsset o = new ConvertibleImageAsset(id);
                o.setAssetGroupName(rs.getString(1));
                o.setValue(rs.getString(2));
                o.setPixelsX(rs.getInt(3));
                o.setPixelsY(rs.getInt(4));
                o.setPixelDepth(rs.getInt(5));
                o.setRendering(rs.getInt(6));
                // getInt returns 0 for an SQL NULL, so a null numeric column comes back as 0.
                o.setEncoding(rs.getInt(7));

                // A second row means the key is not unique in the table. This RepositoryException
                // is not an SQLException, so the catch below does not wrap it, but the finally
                // block still closes the statement.
                if (rs.next()) {
                    throw new RepositoryException(
                                    exceptionLocalizer.format(
                                    "repository-contains-multiple-instances",
                    "ConvertibleImageAsset"));
                }

                // Closing the statement in finally also closes its result set under JDBC rules,
                // after all the values have been copied out.
                return o;
            } else {
                // No matching row gives null rather than an exception.
                return null;
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * Changes only the name column of the row matching the current project and old name. The
     * project stays the same, and the data columns are not touched.
     */
    protected void renameObjectImpl(RepositoryConnection connection,
            RepositoryObjectIdentity identity,
            String newName)
            throws RepositoryException {
        ConvertibleImageAssetIdentity id =
                (ConvertibleImageAssetIdentity) identity;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String projectName = jdbcConnection.getProjectName(identity);

        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");

        // The new name goes into the set clause and the old name from the identity into the where
        // clause. Both are quoted.
        String sql = "update " + tableName + " set " +
               nameField + " = " + JDBCAccessorHelper.quoteValue(newName) +
                " where " +
               projectField + " = " +
                JDBCAccessorHelper.quoteValue(
                projectName) + " and " +
               nameField + " =" + JDBCAccessorHelper.quoteValue(id.getName());
        Statement stmt = null;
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
     * Copies an asset by reading the source and inserting a new object under the destination
     * identity. Project and name come from dstIdentity, and the revision is set again by
     * addObjectImpl at insert time.
     */
    public void copyObject(RepositoryConnection connection,
            RepositoryObjectIdentity srcIdentity,
            RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {
        // Retrieve the existing object
        ConvertibleImageAsset original = (ConvertibleImageAsset)
                retrieveObject(connection, srcIdentity);

        // Add the new object with copied data
        ConvertibleImageAssetIdentity dstId =
                (ConvertibleImageAssetIdentity) dstIdentity;
        // Built from the destination identity, so only the seven data fields below are taken from
        // the original.
        ConvertibleImageAsset copy = new ConvertibleImageAsset(dstId);

        copy.setAssetGroupName(original.getAssetGroupName());
        copy.setValue(original.getValue());
        copy.setPixelsX(original.getPixelsX());
        copy.setPixelsY(original.getPixelsY());
        copy.setPixelDepth(original.getPixelDepth());
        copy.setRendering(original.getRendering());
        copy.setEncoding(original.getEncoding());
        // Goes through addObject rather than addObjectImpl directly, so whatever the accessor's
        // addObject does around the insert applies to the copy too.
        addObject(connection, copy);        
    }

    /**
     * Returns a lazy enumeration over a live ResultSet of rows matching the parent component's
     * project and name. The statement is left open so the caller can iterate it later.
     */
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Get the parent object and the parent object accessor.
        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform select
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        // Make sure to add the project into the identity

        final InternalProject project =
                jdbcConnection.getProject(parentId);

        // Here the project name comes from the project's policy source, which must be a
        // JDBCPolicySource, rather than from getProjectName as in the single-object methods.
        final JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();
        String projectName = policySource.getName();

        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");

        // Only the project column is selected; the row's values are not read when the identities
        // are built.
        String sql = "select " + projectField + " from " +
                tableName + " where " +
               projectField + " = " +
               JDBCAccessorHelper.quoteValue(projectName) + " and " +
               nameField + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);
            // getData builds each identity from the captured project and the parent's name, not
            // from row data. The statement is set to null before returning because closing a
            // Statement also closes its ResultSet, which would leave the returned enumeration with
            // nothing to read.
            RepositoryEnumeration sqlEnumeration = new SQLResultSetEnumeration(rs) {
                protected Object getData() throws RepositoryException {
                    return new ConvertibleImageAssetIdentity(project, parentId.getName());
                }
            };
            // The calling code is responsible for closing the result set
            stmt = null;
            return sqlEnumeration;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * Eager form of enumerateObjectIdentities. It runs the same query, turns every matching row
     * into an identity, and returns a list, which is empty when nothing matches.
     */
    public Collection retrieveObjectIdentities(RepositoryConnection connection,
                                               RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Get the parent object and the parent object accessor.
        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform select
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        // Make sure to add the project into the identity
        final InternalProject project =
                jdbcConnection.getProject(parentId);
        // Same project-name route as the enumeration: through the policy source, not through
        // getProjectName.
        final JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();
        String projectName = policySource.getName();

        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");

        String sql = "select " + projectField + " from " +
                tableName + " where " +
               projectField + " = " +
               JDBCAccessorHelper.quoteValue(projectName) + " and " +
               nameField + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);
            // Filled completely before the method returns, so closing the statement in finally
            // does not affect the result.
            List identities = new ArrayList();

            while (rs.next()) {
                ConvertibleImageAssetIdentity identity =
                new ConvertibleImageAssetIdentity(project, parentId.getName());

                // Each identity is made from the project and the parent's name, so every row adds
                // an identity with the same values.
                identities.add(identity);
            }
            // The finally block runs after this return value is fixed and closes both the
            // statement and its result set.
            return identities;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * Deletes every row whose project and name match the parent image component. It removes all
     * the component's assets in one statement, and zero rows is not an error.
     */
    protected void removeChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Get the parent object and the parent object accessor.
        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        // The project name comes from the parent identity through the connection, as in
        // removeObjectImpl.
        String projectName = jdbcConnection.getProjectName(parentId);

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform delete
        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");

        // Matches on the parent's name, since asset rows share the name of their image component.
        String sql = "delete from " + tableName + " where " +
               projectField + " = " +
                JDBCAccessorHelper.quoteValue(projectName) + " and " +
               nameField + " = " +
               JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;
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
     * Loads full ConvertibleImageAsset objects for every row matching the parent's project and
     * name. It returns an empty list when there are none.
     */
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Get the parent object and the parent object accessor.
        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform select
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        // Make sure to add the project into the identity
        final InternalProject project =
                jdbcConnection.getProject(parentId);
        // Project name taken from the policy source, as in the identity queries, so all three
        // parent lookups select the same rows.
        final JDBCPolicySource policySource =
                (JDBCPolicySource) project.getPolicySource();
        String projectName = policySource.getName();

        String assetgroupnameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "ASSETGROUPNAME");
        String valueField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "VALUE");
        String pixelsxField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELSX");
        String pixelsyField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELSY");
        String pixeldepthField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PIXELDEPTH");
        String renderingField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "RENDERING");
        String encodingField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "ENCODING");
        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");

        // The select list order again fixes indexes 1 to 7 for the setters in the loop below.
        String sql =
                "select " + assetgroupnameField + " , " +
               valueField + " , " +
               pixelsxField + " , " +
               pixelsyField + " , " +
               pixeldepthField + " , " +
               renderingField + " , " +
               encodingField + " from " +
                tableName + " where " +
               projectField + " = " +
               JDBCAccessorHelper.quoteValue(projectName) + " and " +
               nameField + " = " +
               JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);
            List children = new ArrayList();

            while (rs.next()) {
                // Built with the no-argument constructor; project and name are set from the parent
                // identity rather than read from the row.
                ConvertibleImageAsset o = new ConvertibleImageAsset();
                o.setProject(parentId.getProject());
                o.setName(parentId.getName());
                o.setAssetGroupName(rs.getString(1));
                o.setValue(rs.getString(2));
                o.setPixelsX(rs.getInt(3));
                o.setPixelsY(rs.getInt(4));
                o.setPixelDepth(rs.getInt(5));
                o.setRendering(rs.getInt(6));
                o.setEncoding(rs.getInt(7));
                // Each row becomes its own object, so duplicate rows produce equal-looking
                // children in the list.
                children.add(o);
            }
            return children;
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * Moves all asset rows from one parent component to another by rewriting both the project and
     * the name in a single update. This allows a move across projects as well as a rename within
     * one.
     */
    protected void renameChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity srcParent,
                                      RepositoryObjectIdentity dstParent)
            throws RepositoryException {

        // Get the parent object, the dst parent and the parent object
        // accessor.
        ImageComponentIdentity srcParentId = (ImageComponentIdentity) srcParent;
        ImageComponentIdentity dstParentId = (ImageComponentIdentity) dstParent;

        Connection sqlConnection =
                ((JDBCRepositoryConnection) connection).getConnection();

        // Get all fields necessary to perform update
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String projectField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "PROJECT");
        String nameField =
                AbstractJDBCAccessor
                .resolveFieldName(jdbcConnection, "NAME");


        // Make sure to add the project into the identity
        String srcProjectName = jdbcConnection.getProjectName(srcParentId);
        // Both project names are resolved before the SQL is built: the source name goes into the
        // where clause and the destination name into the set clause.
        String dstProjectName = jdbcConnection.getProjectName(dstParentId);

        // Project and name are changed in the same statement, so no row is ever left with the new
        // name under the old project.
        String sql = "update " + tableName + " set " +
                projectField + " = " +
                JDBCAccessorHelper.quoteValue(dstProjectName) + " , " +
                nameField + " = " +
                JDBCAccessorHelper.quoteValue(dstParentId.getName()) +
                " where " +
               projectField + " = " +
               JDBCAccessorHelper.quoteValue(srcProjectName) + " and " +
               nameField + " = " +
               JDBCAccessorHelper.quoteValue(srcParentId.getName());
        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            // If the source parent has no assets, zero rows are updated and no error is raised.
            int rows = stmt.executeUpdate(sql);
            if (logger.isDebugEnabled()) {
                logger.debug(rows + " rows processed");
            }
        } catch (SQLException e) {
            logger.error("sql-exception", e);
            throw new JDBCRepositoryException(e);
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
     * @see RepositoryObjectAccessor#lockObject
     */
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
        throws RepositoryException {
        
        // Asks the connection to lock the object under a literal class name, the identity's name
        // and a key made from its project.
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        // Must match the literal in unlockObject, or an unlock would not find the lock taken here.
        String className = "ConvertibleImageAsset";
        String objectName = identity.getName();

        // Generate the identity string from the identity of the repository
        // object.
        ConvertibleImageAssetIdentity id = 
                (ConvertibleImageAssetIdentity) identity;
        StringBuffer fields = new StringBuffer();
        // The key is the string form of the identity's project followed by '^'. A project whose
        // string form is "alpha" gives the key "alpha^".
        fields.append(id.getProject()).append('^');

        String uniqueKey = fields.toString();

        // What the lock does, and what happens if it is already held, is left to the connection.
        jdbcConnection.lock(className, objectName, uniqueKey);
    }

    /**
     * @see RepositoryObjectAccessor#unlockObject
     */
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
        throws RepositoryException {
        
        // Rebuilds exactly the class name, object name and key that lockObject used, so the two
        // methods must stay in step for an unlock to release the matching lock.
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String className = "ConvertibleImageAsset";
        String objectName = identity.getName();
        // Generate the identity string from the identity of the repository
        // object.
        ConvertibleImageAssetIdentity id = 
                (ConvertibleImageAssetIdentity) identity;
        StringBuffer fields = new StringBuffer();
        // Same key format as lockObject: the project's string form followed by '^'.
        fields.append(id.getProject()).append('^');

        String uniqueKey = fields.toString();

        // Releasing through the connection with the same three values that were passed when
        // locking.
        jdbcConnection.unlock(className, objectName, uniqueKey);
    }

}
