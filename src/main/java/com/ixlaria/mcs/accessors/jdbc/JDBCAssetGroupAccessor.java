/*
 * Stores asset group objects as rows of one JDBC table and reads them back, building insert,
 * update, delete, select and rename statements as SQL text on each call. The table name is fixed
 * when the accessor is built, from a prefix, while each column name is resolved through the
 * current connection every time a statement is built. Single-object operations find a row by the
 * pair of project name and asset group name. The listing methods select every row whose project
 * matches the name of the default project's policy source. Each operation opens one Statement,
 * logs any SQLException and rethrows it as JDBCRepositoryException, and closes the statement in a
 * finally block, except where the enumeration keeps its result set open.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.assets.AssetGroup;
import com.ixlaria.mcs.assets.AssetGroupIdentity;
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
 * RepositoryAccessor implementation for assetgroup table.
 */
public class JDBCAssetGroupAccessor 
        extends AbstractJDBCAccessor {
    
    /**
     * The logger for this class.
     */
    private final static LogDispatcher logger =
        LocalizationFactory.createLogger(JDBCAssetGroupAccessor.class);
    
    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    JDBCAssetGroupAccessor.class);

	/**
	 * The tableName to access.
	 */
	private String tableName;

	/**
	 * The accessors for the dependent objects.
	 */
	private Collection dependentAccessors;

	/**
	 * Initializes a new instance of <code>JDBCAssetGroupAccessor</code>.
	 * @param repository The JDBCLocalRespository to access.
	 */
	public JDBCAssetGroupAccessor(JDBCRepository repository) {
		// Delegates with the prefix "VM", so the repository is asked for the table behind the key
		// "VMASSETGROUP".
		this(repository, "VM");
	}

	/**
	 * Initializes a new instance of <code>JDBCAssetGroupAccessor</code>.
	 * @param repository The JDBCLocalRepository to access, the tableName is
	 * extracted from the repository using the <code>getTableName()</code> method.
	 * @param prefix The prefix used to set the tableName name.
	 */
	public JDBCAssetGroupAccessor(JDBCRepository repository, String prefix){
		// The prefix is joined to "ASSETGROUP" with no separator, and the repository maps that key
		// to the table name. With prefix "XY" the key is "XYASSETGROUP". The result is fixed for
		// the life of the accessor, so every statement below targets the same table.
		this.tableName = repository.getTableName(prefix + "ASSETGROUP");
		// Asset groups own no dependent objects, so the accessor reports the shared immutable
		// empty list. Callers that iterate it see no elements and cannot add to it.
		this.dependentAccessors = Collections.EMPTY_LIST;
	}

	/**
	 * Get the Class instance that corresponds to the asset group class.
	 */
	public Class getSupportedClass() {
		// The Class object is loaded on first use and cached in a static field shared by all
		// instances, so later calls skip the lookup.
		if (assetGroupClass == null) {
			// A missing class surfaces as NoClassDefFoundError from loadClass, not as a checked
			// exception.
			assetGroupClass = loadClass("com.ixlaria.mcs.assets.AssetGroup");
		}
		return assetGroupClass;
	}

	/**
	 * Get the accessors for the dependent objects, which is always empty.
	 */
	public Collection getDependentAccessors() {
		return dependentAccessors;
	}

	/**
	 * Add the assetGroup instance to the repository by inserting
	 * a new row to the assetGroup table.
	 * @throw RepositoryException if any problems are encountered
	 *
	 */
	protected void addObjectImpl(RepositoryConnection connection,
			RepositoryObject object) throws RepositoryException {

		// The cast requires an AssetGroup; any other RepositoryObject fails here with
		// ClassCastException before any SQL is built.
		AssetGroup o = (AssetGroup) object;
		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        // The same connection is used twice: once for its JDBC Connection and once for project and
        // column-name lookups.
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        RepositoryObjectIdentity identity = object.getIdentity();

        // The project column value comes from the connection's mapping of the identity, not from
        // the AssetGroup, so the row is filed under whatever project the connection assigns to
        // this identity.
        String projectName = jdbcConnection.getProjectName(identity);

		// Each logical column name is passed through resolveFieldName with the connection, and the
		// SQL uses whatever text comes back. The insert names twelve columns, and the values
		// clause below must keep the same order.
		String RevisionField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "REVISION");
		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");
		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String CacheThisPolicyField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "CACHETHISPOLICY");
		String RetainDuringRetryField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETAINDURINGRETRY");
		String RetryFailedRetrievalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYFAILEDRETRIEVAL");
		String TimeToLiveField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "TIMETOLIVE");
		String RetryIntervalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYINTERVAL");
		String RetryMaxCountField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYMAXCOUNT");
		String PrefixURLField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PREFIXURL");
		String RepositoryNameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "REPOSITORYNAME");
		String LocationTypeField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "LOCATIONTYPE");


		// Values are spliced into the statement text. Strings go through quoteValue, the three
		// booleans become the literal 1 or 0, and the numbers and the revision are appended as
		// decimal text. For example, a group with cacheThisPolicy true, timeToLive 300 and
		// retryMaxCount 3 contributes "1", "300" and "3" at those positions. The revision is taken
		// from IxlariaEnvironment at insert time, and no other method here writes it.
		String sql =
			"insert into "
				+ tableName
				+ " ("
				+ RevisionField
				+ " , "
				+ NameField
				+ " , "
				+ ProjectField
				+ " , "
				+ CacheThisPolicyField
				+ " , "
				+ RetainDuringRetryField
				+ " , "
				+ RetryFailedRetrievalField
				+ " , "
				+ TimeToLiveField
				+ " , "
				+ RetryIntervalField
				+ " , "
				+ RetryMaxCountField
				+ " , "
				+ PrefixURLField
				+ " , "
				+ RepositoryNameField
				+ " , "
				+ LocationTypeField
				+ ") "
				+ "values ("
				+ IxlariaEnvironment.getRevision()
				+ " , "
				+ JDBCAccessorHelper.quoteValue(o.getName())
				+ " , "
				+ JDBCAccessorHelper.quoteValue(projectName)
				+ " , "
				+ (o.getCacheThisPolicy() ? "1" : "0")
				+ " , "
				+ (o.getRetainDuringRetry() ?  "1" : "0")
				+ " , "
				+ (o.getRetryFailedRetrieval() ?  "1" : "0")
				+ " , "
				+ o.getTimeToLive()
				+ " , "
				+ o.getRetryInterval()
				+ " , "
				+ o.getRetryMaxCount()
				+ " , "
				+ JDBCAccessorHelper.quoteValue(o.getPrefixURL())
				+ " , "
				+ JDBCAccessorHelper.quoteValue(o.getRepositoryName())
				+ " , "
				+ o.getLocationType()
				+ ")";

		Statement stmt = null;

		try {
			// createStatement sits inside the try, so a failure to create the statement is also
			// logged and wrapped.
			stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            // The affected-row count is used only for debug logging. An insert the database
            // rejects, for example on a duplicate key, arrives as SQLException and is rethrown as
            // JDBCRepositoryException.
            int rows = stmt.executeUpdate(sql);
            if (logger.isDebugEnabled()) {
                logger.debug(rows + " rows processed");
            }
		} catch (SQLException e) {
			// The SQLException is logged under the "sql-exception" key and then wrapped, so JDBC
			// failures in this method reach callers as the repository exception type.
			logger.error("sql-exception", e);
			throw new JDBCRepositoryException(e);
		} finally {
			try {
				// stmt stays null if createStatement itself threw, so this check skips closing a
				// statement that was never created. A failure while closing is also logged and
				// rethrown as JDBCRepositoryException.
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
	 * Update the asset group instance in the repository.
	 * @throw RepositoryException if any problems are encountered
	 */
	protected void updateObjectImpl(RepositoryConnection connection,
			RepositoryObject object) throws RepositoryException {
		// The identity's name, not any name held elsewhere on the object, selects the row to
		// change.
		AssetGroup o = (AssetGroup) object;
		AssetGroupIdentity id = (AssetGroupIdentity) o.getIdentity();

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        RepositoryObjectIdentity identity = object.getIdentity();

        String projectName = jdbcConnection.getProjectName(identity);

		// Only the nine policy columns are rewritten. Project, name and revision keep their
		// inserted values, and name changes go through renameObjectImpl instead.
		String CacheThisPolicyField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "CACHETHISPOLICY");
		String RetainDuringRetryField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETAINDURINGRETRY");
		String RetryFailedRetrievalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYFAILEDRETRIEVAL");
		String TimeToLiveField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "TIMETOLIVE");
		String RetryIntervalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYINTERVAL");
		String RetryMaxCountField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYMAXCOUNT");
		String PrefixURLField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PREFIXURL");
		String RepositoryNameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "REPOSITORYNAME");
		String LocationTypeField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "LOCATIONTYPE");
		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");


		// The where clause matches on both project and name, so groups with the same name in
		// different projects are updated independently. If no row matches, executeUpdate returns
		// 0; that count is only logged at debug level and raises no error.
		String sql =
			"update "
				+ tableName
				+ " set "
				+ CacheThisPolicyField
				+ " = "
				+ (o.getCacheThisPolicy() ? "1" : "0")
				+ " , "
				+ RetainDuringRetryField
				+ " = "
				+ (o.getRetainDuringRetry() ?  "1" : "0")
				+ " , "
				+ RetryFailedRetrievalField
				+ " = "
				+ (o.getRetryFailedRetrieval() ?  "1" : "0")
				+ " , "
				+ TimeToLiveField
				+ " = "
				+ o.getTimeToLive()
				+ " , "
				+ RetryIntervalField
				+ " = "
				+ o.getRetryInterval()
				+ " , "
				+ RetryMaxCountField
				+ " = "
				+ o.getRetryMaxCount()
				+ " , "
				+ PrefixURLField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(o.getPrefixURL())
				+ " , "
				+ RepositoryNameField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(o.getRepositoryName())
				+ " , "
				+ LocationTypeField
				+ " = "
				+ o.getLocationType()
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName)
				+ " and "
				+ NameField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(id.getName());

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
	 * Remove a persistent asset group instance from the repository.
	 * @param identity which is the constructed from parsed connection details
	 * and argument passed to the call
	 * @throw RepositoryException if any problems are encountered
	 */
	protected void removeObjectImpl(
        RepositoryConnection connection, RepositoryObjectIdentity identity)
		throws RepositoryException {
		// Removal needs only the identity: the project comes from the connection's mapping of that
		// identity, and the name from the identity itself.
		AssetGroupIdentity id = (AssetGroupIdentity) identity;

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");
		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");

        String projectName = jdbcConnection.getProjectName(identity);

		// Deleting a row that does not exist affects 0 rows, and the method does not treat that as
		// an error.
		String sql =
			"delete from "
				+ tableName
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName)
				+ " and "
				+ NameField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(id.getName());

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
	 *  Retrieve an AssetGroupinstance from persistent storage.
	 */
	protected RepositoryObject retrieveObjectImpl(
        RepositoryConnection connection, RepositoryObjectIdentity identity) 
        throws RepositoryException {
		AssetGroupIdentity id = (AssetGroupIdentity) identity;

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        
        String projectName = jdbcConnection.getProjectName(identity);

		String CacheThisPolicyField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "CACHETHISPOLICY");
		String RetainDuringRetryField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETAINDURINGRETRY");
		String RetryFailedRetrievalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYFAILEDRETRIEVAL");
		String TimeToLiveField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "TIMETOLIVE");
		String RetryIntervalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYINTERVAL");
		String RetryMaxCountField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYMAXCOUNT");
		String PrefixURLField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PREFIXURL");
		String RepositoryNameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "REPOSITORYNAME");
		String LocationTypeField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "LOCATIONTYPE");
		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");

		// The select lists the nine policy columns in a fixed order, and the reads below use
		// positions 1 to 9. Reordering this column list requires renumbering those getInt and
		// getString calls.
		String sql =
			"select "
				+ CacheThisPolicyField
				+ " , "
				+ RetainDuringRetryField
				+ " , "
				+ RetryFailedRetrievalField
				+ " , "
				+ TimeToLiveField
				+ " , "
				+ RetryIntervalField
				+ " , "
				+ RetryMaxCountField
				+ " , "
				+ PrefixURLField
				+ " , "
				+ RepositoryNameField
				+ " , "
				+ LocationTypeField
				+ " from "
				+ tableName
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName)
				+ " and "
				+ NameField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(id.getName());

		Statement stmt = null;

		try {
			stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);

			// A missing row is not an error: the method returns null. The finally block still
			// closes the statement, which under JDBC also closes its result set.
			if (!rs.next()) {
				return null;
			}
			else {
				// The new AssetGroup is built from the requested identity, so its name and project
				// come from the lookup key rather than from the row.
				AssetGroup retrieved =
					new AssetGroup(id);
					// Booleans are stored as 1 or 0, and any non-zero column value reads back as
					// true; a stored 2 would also give true.
					retrieved.setCacheThisPolicy(rs.getInt(1) != 0);
					retrieved.setRetainDuringRetry(rs.getInt(2) != 0);
					retrieved.setRetryFailedRetrieval(rs.getInt(3) != 0);
					retrieved.setTimeToLive(rs.getInt(4));
					retrieved.setRetryInterval(rs.getInt(5));
					retrieved.setRetryMaxCount(rs.getInt(6));
					retrieved.setPrefixURL(rs.getString(7));
					retrieved.setRepositoryName(rs.getString(8));
					retrieved.setLocationType(rs.getInt(9));
					// A second row for the same project and name raises a localized
					// RepositoryException naming "AssetGroup" instead of returning either row.
					// This is not an SQLException, so it passes the catch below unchanged.
					if (rs.next()) {
						throw new RepositoryException(
                                exceptionLocalizer.format(
                                        "repository-contains-multiple-instances",
                                        "AssetGroup"));
					}
				return retrieved;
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
	 * Rename the row.
	 */

	protected void renameObjectImpl(
        RepositoryConnection connection, RepositoryObjectIdentity identity,
		String newName) throws RepositoryException {
		AssetGroupIdentity id = (AssetGroupIdentity) identity;

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        
        String projectName = jdbcConnection.getProjectName(identity);

		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");



		// Only the name column changes, so the group keeps its settings, project and revision
		// under the new name. The old name in the where clause comes from the identity. Whether a
		// name already used in the same project is accepted is left to the database.
		String sql =
			"update "
				+ tableName
				+ " set "
				+ NameField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(newName)
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName)
				+ " and "
				+ NameField
				+ " ="
				+ JDBCAccessorHelper.quoteValue(id.getName());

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
	 * Duplicate the data in the src row.
	 * @param connection JDBCRepositoryConnection
	 * @param srcIdentity AssetGroupIdentity
	 * @param dstIdentity AssetGroupIdentity
	 * @throws RepositoryException
	 */
	public void copyObject(
        RepositoryConnection connection, RepositoryObjectIdentity srcIdentity,
		RepositoryObjectIdentity dstIdentity) throws RepositoryException {

		// Uses the inherited retrieveObject and addObject entry points rather than calling
		// retrieveObjectImpl and addObjectImpl directly. The destination identity supplies the
		// copy's name and, through the connection, its project.
		AssetGroup original =
			(AssetGroup) retrieveObject(connection, srcIdentity);

		AssetGroupIdentity dstId = (AssetGroupIdentity) dstIdentity;

		// Each of the nine stored settings is copied one by one. A setting added to AssetGroup
		// must be added here as well as to the SQL in the other methods, or copies will not carry
		// it.
		AssetGroup copy = new AssetGroup(dstId);
		copy.setCacheThisPolicy(original.getCacheThisPolicy());
		copy.setRetainDuringRetry(original.getRetainDuringRetry());
		copy.setRetryFailedRetrieval(original.getRetryFailedRetrieval());
		copy.setTimeToLive(original.getTimeToLive());
		copy.setRetryInterval(original.getRetryInterval());
		copy.setRetryMaxCount(original.getRetryMaxCount());
		copy.setPrefixURL(original.getPrefixURL());
		copy.setRepositoryName(original.getRepositoryName());
		copy.setLocationType(original.getLocationType());

		// The insert gives the copy the current revision from IxlariaEnvironment, not the revision
		// of the source row.
		addObject(connection, copy);

	}

	/**
	 * Returns an enumeration over all the assetGroup identities in the
	 * local repository.
	 * @param parent must be null since it is not permitted
	 */
	public RepositoryEnumeration enumerateObjectIdentities(
        RepositoryConnection connection, RepositoryObjectIdentity parent)
		throws RepositoryException {

		// Asset groups are top-level objects, so any non-null parent is refused with
		// IllegalArgumentException before the connection is used.
		if (parent != null) {
			throw new IllegalArgumentException(
					"Parent should be null but is '" + parent + "'");
		}

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

		// Listing always uses the repository's default project, and the value matched against the
		// project column is its policy source's name. The cast requires that policy source to be a
		// JDBCPolicySource.
		InternalProject project =
			jdbcConnection.getLocalRepository().getDefaultProject();

		JDBCPolicySource policySource = (JDBCPolicySource)
				project.getPolicySource();

		String projectName = policySource.getName();

		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");

		// Both columns are selected, but only the name at position 2 is read. Every identity gets
		// the default project object looked up above.
		String sql =
			"select "
				+ ProjectField
				+ " , "
				+ NameField
				+ " from "
				+ tableName
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName);

		Statement stmt = null;

		try {

			stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);

			RepositoryEnumeration enumeration =
				new SQLResultSetEnumeration(rs) {
				// Called by the enumeration for its rows. It builds an identity from the name in
				// column 2 of the current row and wraps any SQLException the same way the outer
				// code does.
				protected Object getData() throws RepositoryException {
					try {
						return new AssetGroupIdentity(project, rs.getString(2));
					} catch (SQLException e) {
						logger.error("sql-exception", e);
						throw new JDBCRepositoryException(e);
					}
				}
			};
            
            // The enumeration still needs the result set, so the
            // statement must not be closed here.
            stmt = null;
			return enumeration;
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
	 * Retrieve all outstanding instances of the database rows.
	 * @param conection is a JDBCRepositoryConnection
	 * @param parent null since this is a top level object.
	 */
	public Collection retrieveObjectIdentities(
        RepositoryConnection connection, RepositoryObjectIdentity parent)
		throws RepositoryException {

		// Same top-level rule as the enumeration: a non-null parent is rejected before any
		// database work.
		if (parent != null) {
			throw new IllegalArgumentException(
					"Parent should be null but is '" + parent + "'");
		}

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

		InternalProject project =
			jdbcConnection.getLocalRepository().getDefaultProject();

		JDBCPolicySource policySource = (JDBCPolicySource)
				project.getPolicySource();

		String projectName = policySource.getName();

		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");

		String sql =
			"select "
				+ ProjectField
				+ " , "
				+ NameField
				+ " from "
				+ tableName
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName);

		Statement stmt = null;

		try {

			stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);

			// Unlike enumerateObjectIdentities, this method reads every row into a list before
			// returning, so the statement and its result set can be closed in the finally block. A
			// project with no rows gives an empty list, not null.
			List collection = new ArrayList();

			while (rs.next()) {
				AssetGroupIdentity i =
					new AssetGroupIdentity(project, rs.getString(2));
				collection.add(i);
			}
			return collection;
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
	 * Does nothing; asset groups have no children to remove.
	 */
	protected void removeChildrenImpl(
        RepositoryConnection connection, RepositoryObjectIdentity parent)
		throws RepositoryException {
	}

	/**
	 * Retrieve all the children from the database for the AssetGroup
	 * table.
	 */
	public Collection retrieveChildrenImpl(
        RepositoryConnection connection, RepositoryObjectIdentity parent)
		throws RepositoryException {

		// Children are listed only for the top level, so a non-null parent is refused here as
		// well.
		if (parent != null) {
			throw new IllegalArgumentException(
					"Parent should be null but is '" + parent + "'");
		}

		Connection sqlConnection =
			((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

		InternalProject project =
			jdbcConnection.getLocalRepository().getDefaultProject();

		JDBCPolicySource policySource = (JDBCPolicySource)
				project.getPolicySource();

		String projectName = policySource.getName();

		String NameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "NAME");
		String ProjectField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PROJECT");
		String CacheThisPolicyField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "CACHETHISPOLICY");
		String RetainDuringRetryField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETAINDURINGRETRY");
		String RetryFailedRetrievalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYFAILEDRETRIEVAL");
		String TimeToLiveField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "TIMETOLIVE");
		String RetryIntervalField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYINTERVAL");
		String RetryMaxCountField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "RETRYMAXCOUNT");
		String PrefixURLField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "PREFIXURL");
		String RepositoryNameField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "REPOSITORYNAME");
		String LocationTypeField = 
            AbstractJDBCAccessor.resolveFieldName(
                jdbcConnection, "LOCATIONTYPE");

		// Project is selected at position 2 and not read, so the policy settings are read from
		// position 3 onward. This numbering differs from retrieveObjectImpl, where the same
		// settings start at position 1.
		String sql =
			"select "
				+ NameField
				+ " , "
				+ ProjectField
				+ " , "
				+ CacheThisPolicyField
				+ " , "
				+ RetainDuringRetryField
				+ " , "
				+ RetryFailedRetrievalField
				+ " , "
				+ TimeToLiveField
				+ " , "
				+ RetryIntervalField
				+ " , "
				+ RetryMaxCountField
				+ " , "
				+ PrefixURLField
				+ " , "
				+ RepositoryNameField
				+ " , "
				+ LocationTypeField
				+ " from "
				+ tableName
				+ " where "
				+ ProjectField
				+ " = "
				+ JDBCAccessorHelper.quoteValue(projectName);

		Statement stmt = null;

		try {

			stmt = sqlConnection.createStatement();

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);

			List collection = new ArrayList();

			while (rs.next()) {
				// Each AssetGroup is built with the no-argument constructor and given only a name,
				// so, unlike in retrieveObjectImpl, this method attaches no AssetGroupIdentity to
				// it.
				AssetGroup o =
					new AssetGroup();
					o.setName(rs.getString(1));
					// As in the other readers, any non-zero integer reads back as true.
					o.setCacheThisPolicy(rs.getInt(3) != 0);
					o.setRetainDuringRetry(rs.getInt(4) != 0);
					o.setRetryFailedRetrieval(rs.getInt(5) != 0);
					o.setTimeToLive(rs.getInt(6));
					o.setRetryInterval(rs.getInt(7));
					o.setRetryMaxCount(rs.getInt(8));
					o.setPrefixURL(rs.getString(9));
					o.setRepositoryName(rs.getString(10));
					o.setLocationType(rs.getInt(11));
				collection.add(o);
			}
			return collection;
		} catch (SQLException e) {
			logger.error("sql-exception", e);
			throw new JDBCRepositoryException(e);
		} finally {
			try {
				// Closing the statement also closes the result set, after every row has been
				// copied into the list.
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
	 * Renaming children is not supported for asset groups.
	 */
	protected void renameChildrenImpl(
        RepositoryConnection connection, RepositoryObjectIdentity srcParent,
		RepositoryObjectIdentity dstParent) throws RepositoryException {
		// Every call throws UnsupportedOperationException, without touching the database.
		throw new UnsupportedOperationException(
				"Renaming multiple components "
					+ "not supported on AssetGroups");

	}

	/**
	 * Lock the object in the database.
	 * @param connection the JDBCRepositoryConnection
	 * @param identity the object to be locked
	 * @throws RepositoryException
	 */
	public void lockObject(RepositoryConnection connection,
			RepositoryObjectIdentity identity) throws RepositoryException {
        
        JDBCRepositoryConnection jdbcConnection =
            (JDBCRepositoryConnection) connection;
        
		// The lock is requested with the class name "AssetGroup", the identity's name and a null
		// unique key. The project is not among these values, so same-named groups in different
		// projects produce identical lock arguments.
		String className = "AssetGroup";
		String objectName = identity.getName();
		String uniqueKey = null;
		jdbcConnection.lock(className, objectName, uniqueKey);
	}

	/**
	 * Unlock the object in the database.
	 * @param connection the JDBCRepositoryConnection
	 * @param identity the object to be unlocked.
	 * @throws RepositoryException
	 */

	public void unlockObject(RepositoryConnection connection,
			RepositoryObjectIdentity identity) throws RepositoryException {

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        
		// Passes exactly the class name, object name and null key that lockObject uses, so a lock
		// taken there is addressed by the same three values here.
		String className = "AssetGroup";
		String objectName = identity.getName();
		String uniqueKey = null;
        jdbcConnection.unlock(className, objectName, uniqueKey);
        
	}

	/** Cached Class instance for AssetGroup. */
	static Class assetGroupClass;

	/**
	 * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, keeping only
	 * its message, so getSupportedClass needs no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
