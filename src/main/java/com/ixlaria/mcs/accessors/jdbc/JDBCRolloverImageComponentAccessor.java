/*
 * Stores rollover image components as rows of one database table and reads them back, keyed by a
 * project name and a component name. Each persistence method follows the same steps. It resolves
 * the logical column names through resolveFieldName, builds SQL text in a StringBuffer with
 * JDBCAccessorHelper.quoteValue around text values, runs it on a plain Statement and closes that
 * statement in a finally block. Any SQLException is rewrapped as JDBCRepositoryException. The
 * table name is fixed when the accessor is constructed, while copyObject is composed from the
 * inherited retrieveObject and addObject.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.components.RolloverImageComponent;
import com.ixlaria.mcs.components.RolloverImageComponentIdentity;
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
 * A JDBC specific implementation of a RolloverImageComponentAccessor
 */
public class JDBCRolloverImageComponentAccessor
        extends AbstractJDBCAccessor {

    /**
     * The logger to use for this class.
     */
    private static final LogDispatcher logger =
        LocalizationFactory
            .createLogger(JDBCRolloverImageComponentAccessor.class);

    /**
     * The exception localizer to use for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    JDBCRolloverImageComponentAccessor.class);

    /**
     * The fully qualified name of table that is to be accessed.
     */
    private String tableName;

    /**
     * A collection of the dependent accessors for this object.
     */
    private Collection dependentAccessors;

    /**
     * Initialize a new instance of <code>JDBCRolloverImageComponentAccessor</code>.
     *
     * @param repository The repository.
     */
    public JDBCRolloverImageComponentAccessor(
            JDBCRepository repository) {
        // use the default table prefix to construct the table name
        this(repository, "VM");
    }

    /**
     * Initialize a new instance of <code>JDBCRolloverImageComponentAccessor</code>.
     *
     * @param repository The repository.
     * @param tablePrefix the table prefix used to construct the table name.
     */
    public JDBCRolloverImageComponentAccessor(
            JDBCRepository repository,
            String tablePrefix) {

        // construct the table name
        this.tableName = repository.getTableName(tablePrefix +
                "ROLLOVERIMAGECOMPONENT");

        // initialize the collection of dependent accessors
        dependentAccessors = Collections.EMPTY_LIST;
    }

    // javadoc inherited
    public Class getSupportedClass() {
        // Returning the component class ties this accessor to RolloverImageComponent; the methods
        // below cast their objects and identities to the matching types without checking, so
        // another type fails with ClassCastException.
        return RolloverImageComponent.class;
    }

    // javadoc inherited
    public Collection getDependentAccessors() {
        // The constructor sets this to the shared immutable empty list, so this accessor reports
        // no dependent accessors and callers cannot add entries to what is returned.
        return dependentAccessors;
    }

    // javadoc inherited

    protected void addObjectImpl(RepositoryConnection repositoryConnection,
            RepositoryObject object)
            throws RepositoryException {
        // The cast assumes the caller passes a RolloverImageComponent; any other RepositoryObject
        // fails here before any SQL is built or run.
        RolloverImageComponent component = (RolloverImageComponent) object;

        // Both views of the same connection are used: the raw JDBC Connection creates the
        // Statement, and the JDBCRepositoryConnection supplies the project name and, through
        // resolveFieldName, the physical column names.
        Connection connection = ((JDBCRepositoryConnection)
                repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;

        // The project column value is derived by the connection from the object's identity,
        // whereas the enumeration methods below filter on the default project's policy source name
        // instead.
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectName = jdbcConnection.getProjectName(identity);

        // Each logical column name is mapped through resolveFieldName, so the SQL uses whatever
        // physical name the connection reports; the twelve names resolved here must line up one
        // for one with the twelve values appended below.
        String revisionField = resolveFieldName(jdbcConnection, "REVISION");
        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String cachethispolicyField = resolveFieldName(jdbcConnection, "CACHETHISPOLICY");
        String retainduringretryField = resolveFieldName(jdbcConnection, "RETAINDURINGRETRY");
        String retryfailedretrievalField = resolveFieldName(jdbcConnection, "RETRYFAILEDRETRIEVAL");
        String timetoliveField = resolveFieldName(jdbcConnection, "TIMETOLIVE");
        String retryintervalField = resolveFieldName(jdbcConnection, "RETRYINTERVAL");
        String retrymaxcountField = resolveFieldName(jdbcConnection, "RETRYMAXCOUNT");
        String fallbacktextcomponentnameField = resolveFieldName(jdbcConnection, "FALLBACKTEXTCOMPONENTNAME");
        String normalimagecomponentnameField = resolveFieldName(jdbcConnection, "NORMALIMAGECOMPONENTNAME");
        String overimagecomponentnameField = resolveFieldName(jdbcConnection, "OVERIMAGECOMPONENTNAME");

        // Text values pass through JDBCAccessorHelper.quoteValue while the three integers are
        // appended unquoted as decimal text, so a time to live of 300 appears in the SQL as 300
        // and a retry count of 3 as 3.
        StringBuffer stringBuffer = new StringBuffer();
        // The column list and the values list are positional and must stay in the same order:
        // revision, name, project, three flags, three numbers, three component names. Booleans are
        // written as 1 or 0, so a true cache flag becomes "1". The revision is taken from
        // IxlariaEnvironment, not from the component.
        stringBuffer.append("insert into ").append(tableName).append(" (")
            .append("").append(revisionField).append(" , ")
            .append("").append(nameField).append(" , ")
            .append("").append(projectField).append(" , ")
            .append("").append(cachethispolicyField).append(" , ")
            .append("").append(retainduringretryField).append(" , ")
            .append("").append(retryfailedretrievalField).append(" , ")
            .append("").append(timetoliveField).append(" , ")
            .append("").append(retryintervalField).append(" , ")
            .append("").append(retrymaxcountField).append(" , ")
            .append("").append(fallbacktextcomponentnameField).append(" , ")
            .append("").append(normalimagecomponentnameField).append(" , ")
            .append("").append(overimagecomponentnameField).append(") ")
            .append("values (")
            .append(IxlariaEnvironment.getRevision()).append(" , ")
            .append(JDBCAccessorHelper.quoteValue(component.getName())).append(" , ")
            .append(JDBCAccessorHelper.quoteValue(projectName)).append(" , ")
            .append(component.getCacheThisPolicy() ? "1" : "0").append(" , ")
            .append(component.getRetainDuringRetry() ? "1" : "0").append(" , ")
            .append(component.getRetryFailedRetrieval() ? "1" : "0").append(" , ")
            .append(component.getTimeToLive()).append(" , ")
            .append(component.getRetryInterval()).append(" , ")
            .append(component.getRetryMaxCount()).append(" , ")
            .append(JDBCAccessorHelper.quoteValue(component.getFallbackTextComponentName())).append(" , ")
            .append(JDBCAccessorHelper.quoteValue(component.getNormalImageComponentName())).append(" , ")
            .append(JDBCAccessorHelper.quoteValue(component.getOverImageComponentName())).append(")");

        // Every value is embedded in this text and no bind parameters are used, so the statement
        // is run as a whole with executeUpdate.
        String sql = stringBuffer.toString();
        // Declared outside both try blocks so the finally block can tell whether createStatement
        // succeeded; it stays null if that call threw.
        Statement stmt = null;

        // The inner try turns an SQLException from creating or running the statement into a
        // repository exception, while the outer try with finally makes sure the statement is
        // closed on both the success and the failure path.
        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                int rows = stmt.executeUpdate(sql);

                // log the number of rows processed
                if (logger.isDebugEnabled()) {
                    // The row count is only logged; an insert reported as touching zero rows is
                    // not treated as an error by this method.
                    logger.debug(rows + " rows processed");
                }

            } catch (SQLException e) {
                // The SQLException is logged and then wrapped, so callers of this accessor see
                // only RepositoryException subtypes, never raw SQLException.
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                // The null check skips closing when createStatement itself failed; under Java
                // rules an exception thrown from this finally block replaces any exception already
                // propagating from the try.
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // javadoc inherited

    protected void updateObjectImpl(RepositoryConnection repositoryConnection,
            RepositoryObject object)
            throws RepositoryException {

        // The identity cast gives the current name for the where clause; neither name nor project
        // appears in the set list, so an update never moves a row to another key, which is left to
        // renameObjectImpl.
        RolloverImageComponent component = (RolloverImageComponent) object;
        RolloverImageComponentIdentity id = (RolloverImageComponentIdentity) component.getIdentity();

        Connection connection = ((JDBCRepositoryConnection)
                repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;

        RepositoryObjectIdentity identity = object.getIdentity();
        // As in addObjectImpl, the project value comes from the object's identity, so the row
        // matched is the one that insert would have written for the same identity.
        String projectName = jdbcConnection.getProjectName(identity);

        // Eleven columns are resolved: the first nine are written in the set clause and the last
        // two, project and name, only select the row to change.
        String cachethispolicyField = resolveFieldName(jdbcConnection, "CACHETHISPOLICY");
        String retainduringretryField = resolveFieldName(jdbcConnection, "RETAINDURINGRETRY");
        String retryfailedretrievalField = resolveFieldName(jdbcConnection, "RETRYFAILEDRETRIEVAL");
        String timetoliveField = resolveFieldName(jdbcConnection, "TIMETOLIVE");
        String retryintervalField = resolveFieldName(jdbcConnection, "RETRYINTERVAL");
        String retrymaxcountField = resolveFieldName(jdbcConnection, "RETRYMAXCOUNT");
        String fallbacktextcomponentnameField = resolveFieldName(jdbcConnection, "FALLBACKTEXTCOMPONENTNAME");
        String normalimagecomponentnameField = resolveFieldName(jdbcConnection, "NORMALIMAGECOMPONENTNAME");
        String overimagecomponentnameField = resolveFieldName(jdbcConnection, "OVERIMAGECOMPONENTNAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        StringBuffer stringBuffer = new StringBuffer();
        // The encoding matches addObjectImpl, with flags as 1 or 0 and integers unquoted, so
        // retrieveObjectImpl decodes both alike; for example retainDuringRetry false and
        // retryMaxCount 3 produce a retain column set to 0 and a count column set to 3.
        stringBuffer.append("update ").append(tableName)
            .append(" set ")
            .append("").append(cachethispolicyField).append(" = ").append(component.getCacheThisPolicy() ? "1" : "0")
            .append(" , ")
            .append("").append(retainduringretryField).append(" = ").append(component.getRetainDuringRetry() ? "1" : "0")
            .append(" , ")
            .append("").append(retryfailedretrievalField).append(" = ").append(component.getRetryFailedRetrieval() ? "1" : "0")
            .append(" , ")
            .append("").append(timetoliveField).append(" = ").append(component.getTimeToLive())
            .append(" , ")
            .append("").append(retryintervalField).append(" = ").append(component.getRetryInterval())
            .append(" , ")
            .append("").append(retrymaxcountField).append(" = ").append(component.getRetryMaxCount())
            .append(" , ")
            .append("").append(fallbacktextcomponentnameField).append(" = ").append(JDBCAccessorHelper.quoteValue(component.getFallbackTextComponentName()))
            .append(" , ")
            .append("").append(normalimagecomponentnameField).append(" = ").append(JDBCAccessorHelper.quoteValue(component.getNormalImageComponentName()))
            .append(" , ")
            .append("").append(overimagecomponentnameField).append(" = ").append(JDBCAccessorHelper.quoteValue(component.getOverImageComponentName()))
            .append(" where ")
            .append("").append(projectField).append(" = ").append(JDBCAccessorHelper.quoteValue(projectName))
            .append(" and ")
            .append("").append(nameField).append(" = ").append(JDBCAccessorHelper.quoteValue(id.getName()));


        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                int rows = stmt.executeUpdate(sql);

                // log the number of rows processed
                if (logger.isDebugEnabled()) {
                    // Zero rows are reported when no row has this project and name; the update
                    // then changes nothing and the method still returns normally.
                    logger.debug(rows + " rows processed");
                }

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // javadoc inherited

    protected void removeObjectImpl(RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity identity)
            throws RepositoryException {
        // Only the identity is needed for a delete; its name together with the project name
        // derived from it form the where clause.
        RolloverImageComponentIdentity id =
                (RolloverImageComponentIdentity) identity;
        Connection connection = ((JDBCRepositoryConnection)
                repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;
        String nameField = resolveFieldName(jdbcConnection,
                "NAME");
        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        // The project name comes from the identity, matching the value addObjectImpl stored for
        // the same identity.
        String projectName = jdbcConnection.getProjectName(identity);

        // compose the sql delete statement
        StringBuffer stringBuffer = new StringBuffer();
        // Every row whose project and name both match is deleted; removing a component that has no
        // row affects zero rows and raises no error here.
        stringBuffer.append("delete from ").append(tableName)
            .append(" where ")
            .append("").append(projectField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(projectName))
            .append(" and ")
            .append("").append(nameField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(id.getName()));

        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                int rows = stmt.executeUpdate(sql);

                // log the number of rows processed
                if (logger.isDebugEnabled()) {
                    // The count is only logged, so callers cannot learn from this method whether
                    // anything was actually deleted.
                    logger.debug(rows + " rows processed");
                }

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // javadoc inherited

    protected RepositoryObject retrieveObjectImpl(
            RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity identity)
            throws RepositoryException {
        // The identity's name and the project derived from it are the whole key; the component
        // returned is built from this same identity.
        RolloverImageComponentIdentity id = (RolloverImageComponentIdentity) identity;
        Connection connection = ((JDBCRepositoryConnection)
                repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;
        String projectName = jdbcConnection.getProjectName(identity);

        // Only the nine property columns are selected, and their order in the select list fixes
        // the result set indexes read below: 1 to 3 are the flags, 4 to 6 the integers, 7 to 9 the
        // component names.
        String cachethispolicyField = resolveFieldName(jdbcConnection, "CACHETHISPOLICY");
        String retainduringretryField = resolveFieldName(jdbcConnection, "RETAINDURINGRETRY");
        String retryfailedretrievalField = resolveFieldName(jdbcConnection, "RETRYFAILEDRETRIEVAL");
        String timetoliveField = resolveFieldName(jdbcConnection, "TIMETOLIVE");
        String retryintervalField = resolveFieldName(jdbcConnection, "RETRYINTERVAL");
        String retrymaxcountField = resolveFieldName(jdbcConnection, "RETRYMAXCOUNT");
        String fallbacktextcomponentnameField = resolveFieldName(jdbcConnection, "FALLBACKTEXTCOMPONENTNAME");
        String normalimagecomponentnameField = resolveFieldName(jdbcConnection, "NORMALIMAGECOMPONENTNAME");
        String overimagecomponentnameField = resolveFieldName(jdbcConnection, "OVERIMAGECOMPONENTNAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        // compose the sql select statement
        StringBuffer stringBuffer = new StringBuffer();
        // Name and project appear only in the where clause because the identity already supplies
        // them to the new component.
        stringBuffer.append("select ")
            .append("").append(cachethispolicyField).append(" , ")
            .append("").append(retainduringretryField).append(" , ")
            .append("").append(retryfailedretrievalField).append(" , ")
            .append("").append(timetoliveField).append(" , ")
            .append("").append(retryintervalField).append(" , ")
            .append("").append(retrymaxcountField).append(" , ")
            .append("").append(fallbacktextcomponentnameField).append(" , ")
            .append("").append(normalimagecomponentnameField).append(" , ")
            .append("").append(overimagecomponentnameField)
            .append(" from ").append(tableName)
            .append(" where ")
            .append("").append(projectField).append(" = ")
                .append(JDBCAccessorHelper.quoteValue(projectName))
            .append(" and ")
            .append("").append(nameField).append(" = ")
                .append(JDBCAccessorHelper.quoteValue(id.getName()));

        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                ResultSet rs = stmt.executeQuery(sql);

                // if we have a row return it
                if (rs.next()) {

                    // The component takes the caller's identity, so its name and project are not
                    // read back from the row.
                    RolloverImageComponent rolloverImage = new RolloverImageComponent(id);
                    // Any non-zero stored value decodes as true, so 1 and also 2 read as true and
                    // only 0 reads as false; this reverses the 1 or 0 encoding used when writing.
                    rolloverImage.setCacheThisPolicy(rs.getInt(1) != 0);
                    rolloverImage.setRetainDuringRetry(rs.getInt(2) != 0);
                    rolloverImage.setRetryFailedRetrieval(rs.getInt(3) != 0);
                    // Under JDBC rules getInt returns 0 for SQL NULL, so a null integer column
                    // comes back as 0 rather than failing.
                    rolloverImage.setTimeToLive(rs.getInt(4));
                    rolloverImage.setRetryInterval(rs.getInt(5));
                    rolloverImage.setRetryMaxCount(rs.getInt(6));
                    // getString returns null for SQL NULL, so an unset component name column
                    // leaves the matching property null.
                    rolloverImage.setFallbackTextComponentName(rs.getString(7));
                    rolloverImage.setNormalImageComponentName(rs.getString(8));
                    rolloverImage.setOverImageComponentName(rs.getString(9));


                    // if there are more rows we have an error
                    if (rs.next()) {
                        // A second matching row means the project and name pair is not unique in
                        // the table; the method throws instead of choosing one, even though the
                        // first row has already been decoded.
                        throw new RepositoryException(
                                exceptionLocalizer.format("repository-contains-multiple-instances",
                                        "RolloverImageComponent"));
                    }

                    return rolloverImage;

                } else {
                    // No matching row yields null rather than an exception, so callers must check
                    // the result.
                    return null;
                }

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                // Closing the Statement also closes its ResultSet under JDBC rules, which is why
                // the component is fully populated from rs before the return inside the try.
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // javadoc inherited

    protected void renameObjectImpl(RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity identity,
            String newName)
            throws RepositoryException {
        RolloverImageComponentIdentity id =
                (RolloverImageComponentIdentity) identity;
        Connection connection = ((JDBCRepositoryConnection)
                repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;
        // The project name is derived from the identity, so the rename stays within the identity's
        // project.
        String projectName = jdbcConnection.getProjectName(identity);
        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        String nameField = resolveFieldName(jdbcConnection,
                "NAME");

        // compose the sql update statement
        StringBuffer stringBuffer = new StringBuffer();
        // The new name goes into the set clause and the identity's old name into the where clause;
        // only the name column changes, so the property columns stay with the row. Renaming menu
        // to nav in project P changes just the row keyed P and menu.
        stringBuffer.append("update ").append(tableName)
            .append(" set ")
            .append("").append(nameField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(newName))
            .append(" where ")
            .append("").append(projectField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(projectName))
            .append(" and ")
            .append("").append(nameField).append(" =")
            .append(JDBCAccessorHelper.quoteValue(id.getName()));

        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                int rows = stmt.executeUpdate(sql);

                // log the number of rows processed
                if (logger.isDebugEnabled()) {
                    // Zero rows are reported when no row has the old name; the rename then does
                    // nothing and raises no error here.
                    logger.debug(rows + " rows processed");
                }

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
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
            RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {

        // The source is read through the inherited retrieveObject and cast, while the destination
        // identity alone supplies the copy's name and project.
        RolloverImageComponent original = (RolloverImageComponent)
                retrieveObject(connection, srcIdentity);
        RolloverImageComponentIdentity dstId =
                (RolloverImageComponentIdentity) dstIdentity;

        // A fresh component keyed by the destination receives the nine property values one by one
        // below; a property added to the component must be added here as well or copies will lose
        // it.
        RolloverImageComponent copy = new RolloverImageComponent(dstId);

        copy.setCacheThisPolicy(original.getCacheThisPolicy());
        copy.setRetainDuringRetry(original.getRetainDuringRetry());
        copy.setRetryFailedRetrieval(original.getRetryFailedRetrieval());
        copy.setTimeToLive(original.getTimeToLive());
        copy.setRetryInterval(original.getRetryInterval());
        copy.setRetryMaxCount(original.getRetryMaxCount());
        copy.setFallbackTextComponentName(original.getFallbackTextComponentName());
        copy.setNormalImageComponentName(original.getNormalImageComponentName());
        copy.setOverImageComponentName(original.getOverImageComponentName());

        // The copy is written as a new row through the inherited addObject; the source row is left
        // as it was.
        addObject(connection, copy);
    }

    // javadoc inherited

    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {
        // This accessor takes no parent, so any non-null parent is rejected with
        // IllegalArgumentException before the database is used.
        if (parent != null) {
            throw new IllegalArgumentException("Parent should be null but " +
                    "is '" + parent + "'");
        }

        Connection connection = ((JDBCRepositoryConnection) repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;
        // The project comes from the local repository's default project rather than from an
        // identity; its policy source must be a JDBCPolicySource, and that source's name is the
        // project value filtered on.
        InternalProject project = jdbcConnection.getLocalRepository().getDefaultProject();
        JDBCPolicySource policySource = (JDBCPolicySource)
                project.getPolicySource();
        String projectName = policySource.getName();
        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        String nameField = resolveFieldName(jdbcConnection,
                "NAME");


        // compose the sql select statement
        StringBuffer stringBuffer = new StringBuffer();
        // Project and name are both selected, but only the name in column 2 is read; each identity
        // is paired with the default project object.
        stringBuffer.append("select ")
            .append("").append(projectField).append(" , ")
            .append("").append(nameField)
            .append(" from ").append(tableName)
            .append(" where ")
            .append("").append(projectField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(projectName));

        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                ResultSet rs = stmt.executeQuery(sql);

                // The returned enumeration reads rows from rs as it is advanced, calling getData
                // to turn the current row into an identity, so the statement must stay open after
                // this method returns.
                RepositoryEnumeration enumeration =
                        new SQLResultSetEnumeration(rs) {
                            protected Object getData() throws RepositoryException {
                                try {
                                    // Column 1, the stored project name, is ignored; the identity
                                    // always uses the project object found above.
                                    return new RolloverImageComponentIdentity(project, rs.getString(2));
                                } catch (SQLException e) {
                                    logger.error("sql-exception", e);
                                    throw new JDBCRepositoryException(e);
                                }
                            }
                };

                // clear the local ref to the statement so that it doesn't
                // get cleaned up in the finally block
                stmt = null;

                // return the enumeration
                return enumeration;

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                // On the success path stmt was set to null before returning, so this close runs
                // only when something failed before the enumeration existed; closing it would also
                // close rs, which the enumeration still reads.
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    // javadoc inherited

    public Collection retrieveObjectIdentities(
            RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {
        // As with enumerateObjectIdentities, components here have no parent and a non-null parent
        // is rejected before any SQL runs.
        if (parent != null) {
            throw new IllegalArgumentException("Parent should be null but " +
                    "is '" + parent + "'");
        }

        Connection connection = ((JDBCRepositoryConnection) repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;
        // The same default project and policy source name as in enumerateObjectIdentities decide
        // which rows are listed.
        InternalProject project = jdbcConnection.getLocalRepository().getDefaultProject();
        JDBCPolicySource policySource = (JDBCPolicySource)
                        project.getPolicySource();
        String projectName = policySource.getName();
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String nameField = resolveFieldName(jdbcConnection, "NAME");

        // compose the sql select statement
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("select ")
                    .append("").append(projectField).append(" , ")
                    .append("").append(nameField)
            .append(" from ").append(tableName)
            .append(" where ")
            .append("").append(projectField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(projectName));

        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                ResultSet rs = stmt.executeQuery(sql);

                // build a collection of results
                Collection collection = new ArrayList();
                // Unlike enumerateObjectIdentities, every row is read into the ArrayList before
                // the finally block closes the statement, so the collection stays usable
                // afterwards; with no matching rows it is empty, not null.
                while (rs.next()) {
                    RolloverImageComponentIdentity i = new RolloverImageComponentIdentity(
                            project, rs.getString(2));
                    collection.add(i);
                }

                // return the collection
                return collection;

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        } finally {
            // now close the statement
            try {
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    /**
     * No child rows exist for these components, so removing children deletes nothing.
     */
    protected void removeChildrenImpl(RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {
    } // nothing to do

    /**
     * Returns full component objects, not identities, for every row under the default project's
     * policy source name; a non-null parent is rejected as in the other listing methods.
     */
    public Collection retrieveChildrenImpl(
            RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {
        if (parent != null) {
            throw new IllegalArgumentException("Parent should be null but " +
                    "is '" + parent + "'");
        }

        Connection connection = ((JDBCRepositoryConnection) repositoryConnection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;
        // Rows are selected by the default project's policy source name, not by any identity's
        // project.
        InternalProject project = jdbcConnection.getLocalRepository().getDefaultProject();
        JDBCPolicySource policySource = (JDBCPolicySource)
                        project.getPolicySource();
        String projectName = policySource.getName();
        String nameField = resolveFieldName(jdbcConnection, "NAME");
        String projectField = resolveFieldName(jdbcConnection, "PROJECT");
        String cachethispolicyField = resolveFieldName(jdbcConnection, "CACHETHISPOLICY");
        String retainduringretryField = resolveFieldName(jdbcConnection, "RETAINDURINGRETRY");
        String retryfailedretrievalField = resolveFieldName(jdbcConnection, "RETRYFAILEDRETRIEVAL");
        String timetoliveField = resolveFieldName(jdbcConnection, "TIMETOLIVE");
        String retryintervalField = resolveFieldName(jdbcConnection, "RETRYINTERVAL");
        String retrymaxcountField = resolveFieldName(jdbcConnection, "RETRYMAXCOUNT");
        String fallbacktextcomponentnameField = resolveFieldName(jdbcConnection, "FALLBACKTEXTCOMPONENTNAME");
        String normalimagecomponentnameField = resolveFieldName(jdbcConnection, "NORMALIMAGECOMPONENTNAME");
        String overimagecomponentnameField = resolveFieldName(jdbcConnection, "OVERIMAGECOMPONENTNAME");

        // compose the sql select statement
        StringBuffer stringBuffer = new StringBuffer();
        // The column order differs from retrieveObjectImpl: name is index 1 and project index 2,
        // so the property indexes run from 3 to 11 below.
        stringBuffer.append("select ")
            .append("").append(nameField).append(" , ")
            .append("").append(projectField).append(" , ")
            .append("").append(cachethispolicyField).append(" , ")
            .append("").append(retainduringretryField).append(" , ")
            .append("").append(retryfailedretrievalField).append(" , ")
            .append("").append(timetoliveField).append(" , ")
            .append("").append(retryintervalField).append(" , ")
            .append("").append(retrymaxcountField).append(" , ")
            .append("").append(fallbacktextcomponentnameField).append(" , ")
            .append("").append(normalimagecomponentnameField).append(" , ")
            .append("").append(overimagecomponentnameField)
            .append(" from ").append(tableName)
            .append(" where ")
            .append("").append(projectField).append(" = ")
            .append(JDBCAccessorHelper.quoteValue(projectName));

        String sql = stringBuffer.toString();
        Statement stmt = null;

        try {

            try {
                // create a JDBC Statement to use
                stmt = connection.createStatement();

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                // execute the statement
                ResultSet rs = stmt.executeQuery(sql);

                // build a collection of results
                Collection collection = new ArrayList();
                while (rs.next()) {
                    // Built with the no-argument constructor and given only the name from column
                    // 1; the project in column 2 is selected but not read.
                    RolloverImageComponent o = new RolloverImageComponent();
                    o.setName(rs.getString(1));
                    // Decoding matches retrieveObjectImpl: any non-zero flag reads as true, and a
                    // NULL integer reads as 0.
                    o.setCacheThisPolicy(rs.getInt(3) != 0);
                    o.setRetainDuringRetry(rs.getInt(4) != 0);
                    o.setRetryFailedRetrieval(rs.getInt(5) != 0);
                    o.setTimeToLive(rs.getInt(6));
                    o.setRetryInterval(rs.getInt(7));
                    o.setRetryMaxCount(rs.getInt(8));
                    o.setFallbackTextComponentName(rs.getString(9));
                    o.setNormalImageComponentName(rs.getString(10));
                    o.setOverImageComponentName(rs.getString(11));

                    // Every row becomes its own component, so duplicate names in the table produce
                    // duplicate entries in the returned collection.
                    collection.add(o);
                }

                // return the collection
                return collection;

            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }

        } finally {
            // now close the statement
            try {
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                logger.error("sql-exception", e);
                throw new JDBCRepositoryException(e);
            }
        }
    }

    /**
     * Moving components between parents is not supported, so any call throws
     * UnsupportedOperationException without touching the database.
     */
    protected void renameChildrenImpl(RepositoryConnection repositoryConnection,
            RepositoryObjectIdentity srcParent,
            RepositoryObjectIdentity dstParent)
            throws RepositoryException {
        throw new UnsupportedOperationException("Renaming multiple " +
                "components not supported on RolloverImageComponents");
    }

    /**
     * Only the name is taken from the identity; it is not cast to RolloverImageComponentIdentity,
     * and its project is not passed to the lock.
     */
    public void lockObject(RepositoryConnection repositoryConnection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;

        // The lock is keyed by this fixed type name and the object name with a null unique key;
        // unlockObject must pass the same three values to release it.
        String className = "RolloverImageComponent";
        String objectName = identity.getName();
        String uniqueKey = null;

        jdbcConnection.lock(className, objectName, uniqueKey);
    }

    /**
     * Releases the lock taken by lockObject, using the same fixed type name, the identity's name
     * and a null unique key.
     */
    public void unlockObject(RepositoryConnection repositoryConnection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) repositoryConnection;

        String className = "RolloverImageComponent";
        String objectName = identity.getName();
        String uniqueKey = null;

        jdbcConnection.unlock(className, objectName, uniqueKey);
    }

}
