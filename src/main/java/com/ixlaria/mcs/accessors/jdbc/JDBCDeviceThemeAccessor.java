package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.accessors.jdbc.themes.JDBCStylePropertyTable;
import com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor;
import com.ixlaria.mcs.accessors.jdbc.themes.StylePropertyTables;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryException;
import com.ixlaria.mcs.themes.AttributeSelector;
import com.ixlaria.mcs.themes.ClassSelector;
import com.ixlaria.mcs.themes.CombinedSelector;
import com.ixlaria.mcs.themes.DeviceTheme;
import com.ixlaria.mcs.themes.DeviceThemeIdentity;
import com.ixlaria.mcs.themes.ElementSelector;
import com.ixlaria.mcs.themes.IDSelector;
import com.ixlaria.mcs.themes.MutableStyleProperties;
import com.ixlaria.mcs.themes.PseudoClassSelector;
import com.ixlaria.mcs.themes.PseudoElementSelector;
import com.ixlaria.mcs.themes.Rule;
import com.ixlaria.mcs.themes.Selector;
import com.ixlaria.mcs.themes.SimpleSelectorSequence;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.ThemeIdentity;
import com.ixlaria.mcs.themes.TypeSelector;
import com.ixlaria.mcs.themes.UniversalSelector;
import com.ixlaria.mcs.utilities.IxlariaEnvironment;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Accesses DeviceThemes in the JDBC repository.
 */
public class JDBCDeviceThemeAccessor
        extends AbstractJDBCAccessor {

    /**
     * The copyright mark.
     */
    private static final String mark =
            "(c) Example Corp 2001. All Rights Reserved.";

    /**
     * The logger.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(JDBCDeviceThemeAccessor.class);

    /**
     * These resolved table names are set once in the constructor and are not changed afterwards.
     */
    private String deviceThemeTableName;
    private String prefix;
    private String rulesTableName;
    private String selectorGroupTableName;

    private String attributeSelectorTableName;
    private String classSelectorTableName;
    private String combinedSelectorTableName;
    private String elementSelectorTableName;
    private String idSelectorTableName;
    private String pseudoClassSelectorTableName;
    private String pseudoElementSelectorTableName;

    /**
     * A convenience list of all the tables used by this accessor.
     */
    private String[] tableNames;

    // A reference to the parent accessor.
    private JDBCThemeAccessor parentAccessor;

    /**
     * A reference to the object in which to store style information.
     */
    private StylePropertyTables stylePropertyTables;

    /**
     * Constructs an instance of this class with the specified parent
     * accessor and repository. It uses the default prefix of "VM".
     *
     * @param parentAccessor The parent accessor.
     * @param repository     The repository to use for this accessor.
     */
    public JDBCDeviceThemeAccessor(JDBCThemeAccessor parentAccessor,
                                   JDBCRepository repository) {
        this(parentAccessor, repository, "VM");
    }

    /**
     * Constructs an instance of this class with the specified parent
     * accessor, repository and table prefix.
     *
     * @param parentAccessor The parent accessor.
     * @param repository     The repository to use for this accessor.
     * @param prefix         The prefix to use with the table names.
     */
    public JDBCDeviceThemeAccessor(JDBCThemeAccessor parentAccessor,
                                   JDBCRepository repository,
                                   String prefix) {

        this.parentAccessor = parentAccessor;
        this.prefix = prefix;

        // Each table name is the prefix plus a fixed suffix, passed through the repository's
        // getTableName.
        this.deviceThemeTableName =
                repository.getTableName(prefix + "DEVICE_THEME");
        this.rulesTableName =
                repository.getTableName(prefix + "RULE");
        this.selectorGroupTableName =
                repository.getTableName(prefix + "SELECTOR_GROUP");

        this.elementSelectorTableName =
                repository.getTableName(prefix + "ELEMENT_SELECTOR");
        this.classSelectorTableName =
                repository.getTableName(prefix + "CLASS_SELECTOR");
        this.idSelectorTableName =
                repository.getTableName(prefix + "ID_SELECTOR");
        this.attributeSelectorTableName =
                repository.getTableName(prefix + "ATTRIBUTE_SELECTOR");
        this.pseudoClassSelectorTableName =
                repository.getTableName(prefix + "PSEUDO_CLASS_SELECTOR");
        this.pseudoElementSelectorTableName =
                repository.getTableName(prefix + "PSEUDO_ELEMENT_SELECTOR");
        this.combinedSelectorTableName =
                repository.getTableName(prefix + "COMBINED_SELECTOR");

        // This array covers the ten fixed tables only. Remove, remove-children and rename loop
        // over it, then over the style property tables separately. A new fixed table has to be
        // added here to be removed and renamed along with the theme.
        tableNames =
                new String[]{deviceThemeTableName,
                             rulesTableName,
                             selectorGroupTableName,
                             elementSelectorTableName,
                             classSelectorTableName,
                             idSelectorTableName,
                             attributeSelectorTableName,
                             pseudoClassSelectorTableName,
                             pseudoElementSelectorTableName,
                             combinedSelectorTableName};

        // The style property tables use the same prefix as the fixed tables.
        this.stylePropertyTables = new StylePropertyTables(repository, prefix);
    }

    /**
     * Returns the class instance managed by this accessor.
     *
     * @return The class instance managed by this accessor.
     */
    public Class getSupportedClass() {

        return DeviceTheme.class;
    }

    public Collection getDependentAccessors() {
        // Device themes have no dependent accessors. The shared empty list returned here cannot be
        // modified.
        return Collections.EMPTY_LIST;
    }

    /**
     * Adds an object to the repository.
     *
     * @param connection A repository connection.
     * @param object     The object to be stored in the repository.
     *                   This should be an instance of the type returned
     *                   by {@link #getSupportedClass}.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if an object with the same identity already exists
     *                             in the repository.
     */
    protected void addObjectImpl(RepositoryConnection connection,
                                 RepositoryObject object)
            throws RepositoryException {

        DeviceTheme deviceTheme = (DeviceTheme) object;
        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        RepositoryObjectIdentity identity = object.getIdentity();
        String projectName = jdbcConnection.getProjectName(identity);

        // Use an adapter to get the information for the insert statements.
        RuleVisitorJDBCAccessorAdapter visitor =
                new RuleVisitorJDBCAccessorAdapter(this);

        // visitRules fills the visitor's per-table lists and must run before any of them is read
        // below. Each list is checked for null, and its table is skipped when the list is null.
        deviceTheme.visitRules(visitor, null);

        PreparedStatement pstmt = null;
        PreparedStatement themeAttributeStmt = null;

        Statement stmt = null;
        String sql = "";
        try {

            // Add the theme information.
            stmt = sqlConnection.createStatement();

            String name = deviceTheme.getName();
            String deviceName = deviceTheme.getDeviceName();
            String externalSSURL = deviceTheme.getExternalStyleSheetURL();

            String projectField = resolveFieldName(jdbcConnection,
                    "PROJECT");
            String themeField = resolveFieldName(jdbcConnection,
                    "THEME");
            String deviceField = resolveFieldName(jdbcConnection,
                    "DEVICE");
            String revisionField = resolveFieldName(jdbcConnection,
                    "REVISION");
            String externalStyleSheetField = resolveFieldName(jdbcConnection,
                    "EXTERNAL_STYLE_SHEET");
            String selectorIndexField = resolveFieldName(jdbcConnection,
                    "SELECTOR_INDEX");
            String elementNameField = resolveFieldName(jdbcConnection,
                    "ELEMENT_NAME");
            String sequenceIndexField = resolveFieldName(jdbcConnection,
                    "SEQUENCE_INDEX");
            String styleClassField = resolveFieldName(jdbcConnection,
                    "STYLE_CLASS");
            String styleIDField = resolveFieldName(jdbcConnection,
                    "STYLE_ID");
            String attributeNameField = resolveFieldName(jdbcConnection,
                    "ATTRIBUTE_NAME");
            String operatorField = resolveFieldName(jdbcConnection,
                    "OPERATOR");
            String attributeValueField = resolveFieldName(jdbcConnection,
                    "ATTRIBUTE_VALUE");
            String selectorRefField = resolveFieldName(jdbcConnection,
                    "SELECTOR_REF");
            String identifierField = resolveFieldName(jdbcConnection,
                    "IDENTIFIER");
            String parameterField = resolveFieldName(jdbcConnection,
                    "PARAMETER");
            String leftSelectorRefField = resolveFieldName(jdbcConnection,
                    "LEFT_SELECTOR_REF");
            String combinatorField = resolveFieldName(jdbcConnection,
                    "COMBINATOR");
            String rightSelectorRefField = resolveFieldName(jdbcConnection,
                    "RIGHT_SELECTOR_REF");
            String ruleIndexField = resolveFieldName(jdbcConnection,
                    "RULE_INDEX");
            String importParentField = resolveFieldName(jdbcConnection,
                    "IMPORTPARENT");
            boolean isImportParentDeviceTheme = deviceTheme.
                    isImportParentDeviceTheme();
            // The external style sheet column is named only when a URL is set, so a null URL
            // leaves that column out of the insert. IMPORTPARENT is written as 1 or 0, and
            // retrieveObjectImpl reads it back with getBoolean. The revision value is appended
            // without quotes.
            sql = "insert into " + deviceThemeTableName + " ( "
                    + projectField + " , "
                    + themeField + " , "
                    + deviceField + " , "
                    + ((externalSSURL != null) ? 
                            externalStyleSheetField + " , " : "")
                    + importParentField + " , "
                    + revisionField + " ) "
                    + "values ("
                    + JDBCAccessorHelper.quoteValue(projectName)
                    + " , "
                    + JDBCAccessorHelper.quoteValue(name)
                    + " , "
                    + JDBCAccessorHelper.quoteValue(deviceName)
                    + " , "
                    + ((externalSSURL != null) ? 
                            JDBCAccessorHelper.quoteValue(externalSSURL) + " , " : "")
                    + (isImportParentDeviceTheme ? "1 , " : "0 , ")
                    + IxlariaEnvironment.getRevision() + ")";

            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }

            // stmt is nulled once closed. From then on the finally block, which closes stmt or
            // else pstmt, turns to pstmt for the rest of the method.
            stmt.executeUpdate(sql);
            stmt.close();
            stmt = null;

            // Add the rules information to the database, one table at a
            // time.
            List tableData;
            if ((tableData = visitor.getElementSelectorTableList()) != null) {
                sql = "insert into " + elementSelectorTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorIndexField + " , "
                        + elementNameField +
                        ") " +
                        "values ( ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                // The visitor's element list is flat: each ElementSelector is followed by its
                // Integer selector index, so entries are read in pairs. A list of odd length makes
                // the second next() throw NoSuchElementException.
                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    ElementSelector es = (ElementSelector) iterator.next();
                    Integer selectorIndex = (Integer) iterator.next();

                    pstmt.setInt(4, selectorIndex.intValue());

                    // Any element selector that is not a TypeSelector is stored as "*".
                    // retrieveObjectImpl turns "*" back into the UniversalSelector singleton.
                    if (es instanceof TypeSelector) {
                        TypeSelector ts = (TypeSelector) es;
                        pstmt.setString(5, ts.getType());
                    } else {
                        pstmt.setString(5, "*");
                    }

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getClassSelectorTableList()) != null) {
                sql = "insert into " + classSelectorTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorIndexField + " , "
                        + sequenceIndexField + " , "
                        + styleClassField + ")"
                        + " values ( ? , ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                // Entries come in triples: the selector, then its sequence index, then its
                // selector index. The insert lists the columns in the other order, so the bindings
                // below swap the two indexes.
                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    ClassSelector cs = (ClassSelector) iterator.next();
                    Integer sequenceIndex = (Integer) iterator.next();
                    Integer selectorIndex = (Integer) iterator.next();

                    pstmt.setInt(4, selectorIndex.intValue());
                    pstmt.setInt(5, sequenceIndex.intValue());
                    pstmt.setString(6, cs.getStyleClass());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getIdSelectorTableList()) != null) {
                sql = "insert into " + idSelectorTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorIndexField + " , "
                        + sequenceIndexField + " , "
                        + styleIDField + ")"
                        + " values ( ? , ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    IDSelector ids = (IDSelector) iterator.next();
                    // These are triples in the same order as the class selector list: selector,
                    // sequence index, selector index.
                    Integer sequenceIndex = (Integer) iterator.next();
                    Integer selectorIndex = (Integer) iterator.next();

                    pstmt.setInt(4, selectorIndex.intValue());
                    pstmt.setInt(5, sequenceIndex.intValue());
                    pstmt.setString(6, ids.getId());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getAttributeSelectorTableList()) != null) {
                sql = "insert into " + attributeSelectorTableName + "("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorIndexField + " , "
                        + sequenceIndexField + " , "
                        + attributeNameField + " , "
                        + operatorField + " , "
                        + attributeValueField + ")"
                        + " values ( ? , ? , ? , ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    AttributeSelector as = (AttributeSelector) iterator.next();
                    // These are triples in the same order as the class selector list: selector,
                    // sequence index, selector index.
                    Integer sequenceIndex = (Integer) iterator.next();
                    Integer selectorIndex = (Integer) iterator.next();

                    pstmt.setInt(4, selectorIndex.intValue());
                    pstmt.setInt(5, sequenceIndex.intValue());
                    pstmt.setString(6, as.getAttribute());
                    // The operator is stored as its int value and is restored with setOperator
                    // when read.
                    pstmt.setInt(7, as.getOperator());
                    pstmt.setString(8, as.getValue());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getPseudoClassSelectorTableList())
                    != null) {
                sql = "insert into " + pseudoClassSelectorTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorRefField + " , "
                        + sequenceIndexField + " , "
                        + identifierField + " , "
                        + parameterField + ")"
                        + " values ( ? , ? , ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    PseudoClassSelector pcs
                            = (PseudoClassSelector) iterator.next();
                    Integer sequenceIndex = (Integer) iterator.next();
                    // Entries are triples of selector, sequence index and selector index. The
                    // selector index goes into the SELECTOR_REF column, and retrieveObjectImpl
                    // reads that column back as the selector index.
                    Integer selectorRef = (Integer) iterator.next();

                    pstmt.setInt(4, selectorRef.intValue());
                    pstmt.setInt(5, sequenceIndex.intValue());
                    pstmt.setString(6, pcs.getIdentifier());
                    pstmt.setString(7, pcs.getParameter());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getPseudoElementSelectorTableList())
                    != null) {
                sql = "insert into " + pseudoElementSelectorTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorRefField + " , "
                        + identifierField + " , "
                        + parameterField + ")"
                        + " values ( ? , ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    PseudoElementSelector pes =
                            (PseudoElementSelector) iterator.next();
                    // Entries are pairs of selector and selector index, with no sequence index.
                    // retrieveObjectImpl keeps one pseudo-element selector per sequence.
                    Integer selectorRef = (Integer) iterator.next();

                    pstmt.setInt(4, selectorRef.intValue());
                    pstmt.setString(5, pes.getIdentifier());
                    pstmt.setString(6, pes.getParameter());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getCombinedSelectorTableList()) != null) {
                sql = "insert into " + combinedSelectorTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + selectorIndexField + " , "
                        + leftSelectorRefField + " , "
                        + combinatorField + " , "
                        + rightSelectorRefField + ")"
                        + " values ( ? , ? , ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                // Entries come in fours, in the order selector, right reference, left reference,
                // selector index. The right reference comes before the left one in the list but is
                // bound to the last column.
                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    CombinedSelector cs = (CombinedSelector) iterator.next();
                    Integer rightRef = (Integer) iterator.next();
                    Integer leftRef = (Integer) iterator.next();
                    Integer selectorIndex = (Integer) iterator.next();

                    pstmt.setInt(4, selectorIndex.intValue());
                    pstmt.setInt(5, leftRef.intValue());
                    // The combinator is stored as its int value and is restored with setCombinator
                    // when read.
                    pstmt.setInt(6, cs.getCombinator());
                    pstmt.setInt(7, rightRef.intValue());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }
            if ((tableData = visitor.getSelectorGroupTableList()) != null) {
                sql = "insert into " + selectorGroupTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + ruleIndexField + " , "
                        + selectorRefField + ")"
                        + " values ( ? , ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                // Entries are pairs of rule index and selector reference, one pair for each
                // selector of each rule.
                Iterator iterator = tableData.iterator();
                while (iterator.hasNext()) {
                    Integer ruleIndex = (Integer) iterator.next();
                    Integer selectorRef = (Integer) iterator.next();

                    pstmt.setInt(4, ruleIndex.intValue());
                    pstmt.setInt(5, selectorRef.intValue());

                    pstmt.executeUpdate();
                }
                pstmt.close();
            }

            // Add the rules.
            if ((tableData = visitor.getRuleTableList()) != null) {
                sql = "insert into " + rulesTableName + " ("
                        + projectField + " , "
                        + themeField + " , "
                        + deviceField + " , "
                        + ruleIndexField + ")"
                        + " values ( ? , ? , ? , ? )";

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                pstmt = sqlConnection.prepareStatement(sql);
                pstmt.setString(1, projectName);
                pstmt.setString(2, name);
                pstmt.setString(3, deviceName);

                Iterator iterator = tableData.iterator();
                // One Integer per rule. retrieveObjectImpl builds its rule list from these rows in
                // index order and then uses the index as a list position. The stored indexes
                // therefore need to run 0, 1, 2 and so on without gaps.
                while (iterator.hasNext()) {

                    int ruleIndex = ((Integer) iterator.next()).intValue();
                    pstmt.setInt(4, ruleIndex);

                    pstmt.executeUpdate();

                }
                pstmt.close();
            }

            // Add all of the style attributes.

            int ruleCount = deviceTheme.getRuleCount();
            Rule rule = null;
            StyleProperties properties = null;
            JDBCStylePropertyTable table = null;
            // Now add all of the style properties for each rule in the theme.
            JDBCStylePropertyTable[] tables =
                    stylePropertyTables.getPropertyTables();

            // One prepared insert per style table is reused for every rule. Parameters 1 to 4 are
            // rebound on each pass, and the property accessors bind the rest.
            for (int i = 0; i < tables.length; i ++) {
                table = tables[i];
                String tableInsert =
                        table.getInsertString(jdbcConnection.getJDBCRepository());
                if (logger.isDebugEnabled()) {

                    logger.debug(tableInsert);

                }
                pstmt = sqlConnection.prepareStatement(tableInsert);

                for (int j = 0; j < ruleCount; j++) {

                    pstmt.setString(1, projectName);
                    pstmt.setString(2, name);
                    pstmt.setString(3, deviceName);
                    // The rule index is the rule's position in the theme. retrieveObjectImpl uses
                    // the same number to find the rule again.
                    pstmt.setInt(4, j);

                    rule = deviceTheme.getRule(j);
                    properties = rule.getProperties();

                    // Ignore the property if it is null for this rule.
                    if (null == properties) {
                        // A rule with null properties gets no row in any style table. On reading,
                        // every rule starts with an empty MutableStyleProperties instead.
                        continue;
                    }

                    // Handle all of the property accessors for each table.
                    PropertyAccessor[] accessors =
                            table.getPropertyAccessors();
                    for (int k = 0; k < accessors.length; k++) {
                        accessors[k].writeStyleValue(properties, pstmt);
                    }
                    // If the table is not a multi-row table, we need to
                    // execute an update statement here.
                    if (!table.isMultiRow()) {
                        // Multi-row tables issue no executeUpdate in this loop. Only single-row
                        // tables get exactly one insert per rule here.
                        pstmt.executeUpdate();
                    }
                }
                pstmt.close();
                pstmt = null;
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            logger.error("sql-exception", sqle);
            throw new JDBCRepositoryException(sqle);
        } finally {
            // Only one of stmt and pstmt is closed here. After the theme insert stmt is null, so
            // pstmt is the one closed. Under JDBC, closing a statement that was already closed in
            // its block has no effect.
            try {
                if (stmt != null) {
                    stmt.close();
                } else if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException sqle) {
                logger.error("sql-exception", sqle);
                throw new JDBCRepositoryException(sqle);
            }
        }
    }

    /**
     * Updates an object in the repository.
     *
     * @param connection A repository connection.
     * @param object     The object to be stored in the repository.
     *                   This should be an instance of the type returned
     *                   by {@link #getSupportedClass}.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or the object does not already exist
     *                             in the repository.
     */
    protected void updateObjectImpl(RepositoryConnection connection,
                                    RepositoryObject object)
            throws RepositoryException {

        // Update by removing the stored theme and adding it again.
        DeviceTheme deviceTheme = (DeviceTheme) object;

        // The theme's own identity, project included. The stored theme is then removed and added
        // again in full.
        RepositoryObjectIdentity id = deviceTheme.getIdentity();

        removeObject(connection, id);
        addObject(connection, object);
    }

    /**
     * Removes the specified object from the repository.
     *
     * @param connection A repository connection.
     * @param identity   The identity of the object to remove.
     *                   This should be an instance of the type returned
     *                   by {@link #getSupportedClass}.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the object does not exist in
     *                             the repository.
     */
    protected void removeObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity)
            throws RepositoryException {

        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;
        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        String project = jdbcConnection.getProjectName(identity);

        Statement stmt = null;
        PreparedStatement pstmt = null;
        try {

            stmt = sqlConnection.createStatement();

            String projectName = JDBCAccessorHelper.quoteValue(project);
            String themeName = JDBCAccessorHelper.quoteValue(id.getName());
            String deviceName = JDBCAccessorHelper.quoteValue(id.getDeviceName());

            String projectField = resolveFieldName(jdbcConnection,
                    "PROJECT");
            String themeField = resolveFieldName(jdbcConnection,
                    "THEME");
            String deviceField = resolveFieldName(jdbcConnection,
                    "DEVICE");

            // rows sums the counts from every delete and is used only for the debug message.
            int rows = 0;
            String sql = "";
            for (int i = 0; i < tableNames.length; i++) {

                // The project, theme and device values were quoted by quoteValue and are written
                // into the SQL text. The same three-column condition identifies the theme in every
                // table.
                sql = "delete from " + tableNames[i] + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName;
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                rows = rows + stmt.executeUpdate(sql);
            }

            JDBCStylePropertyTable[] tables =
                    stylePropertyTables.getPropertyTables();

            // Make sure we delete from all of the style property tables.
            for (int i = 0; i < tables.length; i++) {
                sql = "delete from " + tables[i].getName() + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName;
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                stmt.close();
                stmt = sqlConnection.createStatement();

                rows = rows + stmt.executeUpdate(sql);
            }
            stmt.close();
            stmt = null;

            if (logger.isDebugEnabled()) {

                logger.debug(rows + " rows removed from repository.");

            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            logger.error("sql-exception", sqle);
            throw new JDBCRepositoryException(sqle);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException sqle) {
                logger.error("sql-exception", sqle);
                throw new JDBCRepositoryException(sqle);
            }
        }
    }

    /**
     * Removes all children of the specified parent from the repository.
     *
     * @param connection A repository connection.
     * @param parent     The identity of the parent object whos children are to
     *                   be removed.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the parent object does not exist in
     *                             the repository.
     */
    protected void removeChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity parent)
            throws RepositoryException {

        ThemeIdentity id = (ThemeIdentity) parent;

        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        String project = jdbcConnection.getProjectName(parent);

        Statement stmt = null;
        PreparedStatement pstmt = null;

        try {

            stmt = sqlConnection.createStatement();

            String projectName = JDBCAccessorHelper.quoteValue(project);
            String themeName = JDBCAccessorHelper.quoteValue(id.getName());
            String projectField = resolveFieldName(jdbcConnection,
                    "PROJECT");
            String themeField = resolveFieldName(jdbcConnection,
                    "THEME");

            int rows = 0;
            for (int i = 0; i < tableNames.length; i++) {

                // There is no device condition, so this removes every device theme of the named
                // theme in the project from all ten fixed tables.
                String sql = "delete from " + tableNames[i] + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName;
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                rows = rows + stmt.executeUpdate(sql);
            }

            JDBCStylePropertyTable[] tables =
                    stylePropertyTables.getPropertyTables();

            // Make sure we delete from all of the style property tables.
            for (int i = 0; i < tables.length; i++) {
                String sql = "delete from " + tables[i].getName() +
                        " where " +
                        projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName;
                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }
                stmt.close();
                stmt = sqlConnection.createStatement();
                // The style rows are likewise matched on project and theme only, so every device's
                // style rows for the theme go too.
                rows = rows + stmt.executeUpdate(sql);
            }
            stmt.close();
            stmt = null;

            if (logger.isDebugEnabled()) {

                logger.debug(rows + " rows removed from repository.");

            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            logger.error("sql-exception", sqle);
            throw new JDBCRepositoryException(sqle);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException sqle) {
                logger.error("sql-exception", sqle);
                throw new JDBCRepositoryException(sqle);
            }
        }
    }

    /**
     * Retrieves the specified object from the repository.
     *
     * @param connection A repository connection.
     * @param identity   The identity of the object to retrieve.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the object does not exist in the repository.
     */
    protected RepositoryObject retrieveObjectImpl(RepositoryConnection connection,
                                                  RepositoryObjectIdentity identity)
            throws RepositoryException {

        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;
        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        String project = jdbcConnection.getProjectName(identity);
        // These quoted forms go into the Statement SQL text. The raw project, theme and device
        // strings are bound as parameters to the prepared style-table selects further down.
        String projectName = JDBCAccessorHelper.quoteValue(project);
        String themeName = JDBCAccessorHelper.quoteValue(id.getName());
        String deviceName = JDBCAccessorHelper.quoteValue(id.getDeviceName());

        String externalSSURL = null;

        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        String themeField = resolveFieldName(jdbcConnection,
                "THEME");
        String deviceField = resolveFieldName(jdbcConnection,
                "DEVICE");
        String externalStyleSheetField = resolveFieldName(jdbcConnection,
                "EXTERNAL_STYLE_SHEET");
        String selectorIndexField = resolveFieldName(jdbcConnection,
                "SELECTOR_INDEX");
        String elementNameField = resolveFieldName(jdbcConnection,
                "ELEMENT_NAME");
        String sequenceIndexField = resolveFieldName(jdbcConnection,
                "SEQUENCE_INDEX");
        String styleClassField = resolveFieldName(jdbcConnection,
                "STYLE_CLASS");
        String styleIDField = resolveFieldName(jdbcConnection,
                "STYLE_ID");
        String attributeNameField = resolveFieldName(jdbcConnection,
                "ATTRIBUTE_NAME");
        String operatorField = resolveFieldName(jdbcConnection,
                "OPERATOR");
        String attributeValueField = resolveFieldName(jdbcConnection,
                "ATTRIBUTE_VALUE");
        String selectorRefField = resolveFieldName(jdbcConnection,
                "SELECTOR_REF");
        String identifierField = resolveFieldName(jdbcConnection,
                "IDENTIFIER");
        String parameterField = resolveFieldName(jdbcConnection,
                "PARAMETER");
        String leftSelectorRefField = resolveFieldName(jdbcConnection,
                "LEFT_SELECTOR_REF");
        String combinatorField = resolveFieldName(jdbcConnection,
                "COMBINATOR");
        String rightSelectorRefField = resolveFieldName(jdbcConnection,
                "RIGHT_SELECTOR_REF");
        String ruleIndexField = resolveFieldName(jdbcConnection,
                "RULE_INDEX");
        String importParentField = resolveFieldName(jdbcConnection,
                "IMPORTPARENT");
        Statement stmt = null;
        PreparedStatement pstmt = null;

        // Selectors are held by selector index. Entries are placed with set after padding, so any
        // index without a stored selector stays null.
        ArrayList selectors = new ArrayList(20);

        String theme = id.getName();
        String device = id.getDeviceName();

        try {

            stmt = sqlConnection.createStatement();

            String sql = "select " + themeField + " , "
                    + deviceField + " , "
                    + externalStyleSheetField + " , "
                    + importParentField + " from "
                    + deviceThemeTableName + " where "
                    + projectField + " = " + projectName + " and "
                    + themeField + " = " + themeName + " and "
                    + deviceField + " = " + deviceName;
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }

            ResultSet rs = stmt.executeQuery(sql);
            // rs can have only one row.
            if (rs.next()) {
                // Column 3 is null when the theme was stored without an external style sheet,
                // because the insert leaves that column out then. Column 4 holds the 1 or 0
                // written for the import-parent flag.
                DeviceTheme deviceTheme = new DeviceTheme(identity.getProject(),
                        theme, device,
                        rs.getString(3),
                        rs.getBoolean(4));

                rs.close();

                // Now get the ordering for the rules.
                sql = "select " + ruleIndexField + " from "
                        + rulesTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + ruleIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();

                rs = stmt.executeQuery(sql);
                ArrayList rules = new ArrayList();
                // Rules are created one per row, in ascending rule index order. From here on a
                // rule is found by its list position, not by the stored index.
                // rules.get(ruleIndex) below finds the right rule only when the stored indexes run
                // from 0 to n-1 with no gaps.
                while (rs.next()) {
                    Rule rule = new Rule();
                    // The selectors and properties are filled in later.
                    rule.setSelectors(new ArrayList());
                    // Every rule gets empty selectors and properties up front. The selector-group
                    // and style-table loops can then add to them without null checks.
                    rule.setProperties(new MutableStyleProperties());
                    rules.add(rule);
                }
                deviceTheme.setRules(rules);

                rs.close();

                // Get the element selectors.
                sql = "select " + selectorIndexField + " , "
                        + elementNameField + " from "
                        + elementSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);

                // Prepare the selector list.
                while (rs.next()) {

                    int selectorIndex = rs.getInt(1);
                    String elementName = rs.getString(2);

                    // Make sure that the list has at least enough
                    // indices in it.
                    ensureCapacity(selectors, selectorIndex);

                    SimpleSelectorSequence sequence
                            = new SimpleSelectorSequence();

                    // Set the element selector.
                    if ("*".equals(elementName)) {
                        UniversalSelector selector
                                = UniversalSelector.getSingleton();
                        sequence.setElementSelector(selector);
                    } else {
                        TypeSelector selector = new TypeSelector();
                        selector.setType(elementName);
                        sequence.setElementSelector(selector);
                    }

                    // Add the selector sequence to the selector list.
                    selectors.set(selectorIndex, sequence);

                }

                rs.close();

                // Get the class selectors.
                sql = "select " + selectorIndexField + " , "
                        + sequenceIndexField + " , "
                        + styleClassField + " from "
                        + classSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorIndexField + " , " + sequenceIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int selectorIndex = rs.getInt(1);
                    int sequenceIndex = rs.getInt(2);
                    String styleClass = rs.getString(3);

                    // Make sure there is capacity for there to be an entry
                    // in the selectors at selectorIndex location.
                    ensureCapacity(selectors, selectorIndex);
                    SimpleSelectorSequence sequence =
                            (SimpleSelectorSequence) selectors.
                                    get(selectorIndex);
                    // If the sequence is null fill it in.
                    if (null == sequence) {
                        // A sequence may have no element selector row, so a class selector can be
                        // the first entry to create it.
                        sequence = new SimpleSelectorSequence();
                        selectors.set(selectorIndex, sequence);
                    }
                    // Now access the selector sequence's list.
                    ArrayList optional = (ArrayList) sequence.
                            getOptionalSelectors();
                    if (null == optional) {
                        optional = new ArrayList(5);
                        sequence.setOptionalSelectors(optional);
                    }
                    // Make sure there is capacity for there to be an entry
                    // in the optional list at sequenceIndex location.
                    ensureCapacity(optional, sequenceIndex);
                    // Set the class selector.
                    ClassSelector selector = new ClassSelector();
                    selector.setStyleClass(styleClass);
                    // Class, id, attribute and pseudo-class selectors share one optional list
                    // positioned by sequence index, and they are read in that table order. If two
                    // of them stored the same sequence index for one selector, the one read later
                    // replaces the earlier one.
                    optional.set(sequenceIndex, selector);

                }
                rs.close();

                // Get the id selectors.
                sql = "select " + selectorIndexField + " , "
                        + sequenceIndexField + " , "
                        + styleIDField + " from "
                        + idSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorIndexField + " , " + sequenceIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int selectorIndex = rs.getInt(1);
                    int sequenceIndex = rs.getInt(2);
                    String styleID = rs.getString(3);

                    // Make sure there is capacity for there to be an entry
                    // in the selectors at selectorIndex location.
                    ensureCapacity(selectors, selectorIndex);
                    SimpleSelectorSequence sequence =
                            (SimpleSelectorSequence) selectors.
                                    get(selectorIndex);
                    // If the sequence is null fill it in.
                    if (null == sequence) {
                        // As for class selectors, an id selector can be the first entry to create
                        // the sequence.
                        sequence = new SimpleSelectorSequence();
                        selectors.set(selectorIndex, sequence);
                    }
                    // Now access the selector sequence's list.
                    ArrayList optional = (ArrayList) sequence.
                            getOptionalSelectors();
                    if (null == optional) {
                        optional = new ArrayList(5);
                        sequence.setOptionalSelectors(optional);
                    }
                    // Make sure there is capacity for there to be an entry
                    // in the optional list at sequenceIndex location.
                    ensureCapacity(optional, sequenceIndex);
                    // Set the id selector.
                    IDSelector selector = new IDSelector();
                    selector.setId(styleID);
                    optional.set(sequenceIndex, selector);

                }
                rs.close();

                // Get the attribute selectors.
                sql = "select " + selectorIndexField + " , "
                        + sequenceIndexField + " , "
                        + attributeNameField + " , "
                        + operatorField + " , "
                        + attributeValueField + " from "
                        + attributeSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorIndexField + " , " + sequenceIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int selectorIndex = rs.getInt(1);
                    int sequenceIndex = rs.getInt(2);
                    String attributeName = rs.getString(3);
                    int operator = rs.getInt(4);
                    String attributeValue = rs.getString(5);

                    // Make sure there is capacity for there to be an entry
                    // in the selectors at selectorIndex location.
                    ensureCapacity(selectors, selectorIndex);
                    SimpleSelectorSequence sequence =
                            (SimpleSelectorSequence) selectors.
                                    get(selectorIndex);
                    // If the sequence is null fill it in.
                    if (null == sequence) {
                        sequence = new SimpleSelectorSequence();
                        selectors.set(selectorIndex, sequence);
                    }
                    // Now access the selector sequence's list.
                    ArrayList optional = (ArrayList) sequence.
                            getOptionalSelectors();
                    if (null == optional) {
                        optional = new ArrayList(5);
                        sequence.setOptionalSelectors(optional);
                    }
                    // Make sure there is capacity for there to be an entry
                    // in the optional list at sequenceIndex location.
                    ensureCapacity(optional, sequenceIndex);
                    // Set the attribute selector.
                    AttributeSelector selector = new AttributeSelector();
                    selector.setAttribute(attributeName);
                    selector.setOperator(operator);
                    selector.setValue(attributeValue);

                    optional.set(sequenceIndex, selector);

                }
                rs.close();

                // Get the pseudo class selectors.
                sql = "select " + selectorRefField + " , "
                        + sequenceIndexField + " , "
                        + identifierField + " , "
                        + parameterField + " from "
                        + pseudoClassSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorRefField + " , " + sequenceIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int selectorIndex = rs.getInt(1);
                    int sequenceIndex = rs.getInt(2);
                    String identifier = rs.getString(3);
                    String parameter = rs.getString(4);

                    // Make sure there is capacity for there to be an entry
                    // in the selectors at selectorIndex location.
                    ensureCapacity(selectors, selectorIndex);
                    SimpleSelectorSequence sequence =
                            (SimpleSelectorSequence) selectors.
                                    get(selectorIndex);
                    // If the sequence is null fill it in.
                    if (null == sequence) {
                        sequence = new SimpleSelectorSequence();
                        selectors.set(selectorIndex, sequence);
                    }
                    // Now access the selector sequence's list.
                    ArrayList optional = (ArrayList) sequence.
                            getOptionalSelectors();
                    if (null == optional) {
                        optional = new ArrayList(5);
                        sequence.setOptionalSelectors(optional);
                    }
                    // Make sure there is capacity for there to be an entry
                    // in the optional list at sequenceIndex location.
                    ensureCapacity(optional, sequenceIndex);
                    // Set the pseudo class selector.
                    PseudoClassSelector selector = new PseudoClassSelector();
                    selector.setIdentifier(identifier);
                    selector.setParameter(parameter);

                    // Pseudo-class rows keep their selector index in the SELECTOR_REF column, as
                    // written by addObjectImpl.
                    optional.set(sequenceIndex, selector);

                }
                rs.close();

                // Get the pseudo element selectors.
                sql = "select " + selectorRefField + " , "
                        + identifierField + " , "
                        + parameterField + " from "
                        + pseudoElementSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorRefField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int selectorIndex = rs.getInt(1);
                    String identifier = rs.getString(2);
                    String parameter = rs.getString(3);

                    // Make sure there is capacity for there to be an entry
                    // in the selectors at selectorIndex location.
                    ensureCapacity(selectors, selectorIndex);
                    SimpleSelectorSequence sequence =
                            (SimpleSelectorSequence) selectors.
                                    get(selectorIndex);
                    // If the sequence is null fill it in.
                    if (null == sequence) {
                        sequence = new SimpleSelectorSequence();
                        selectors.set(selectorIndex, sequence);
                    }
                    // Set the pseudo element selector.
                    PseudoElementSelector selector
                            = new PseudoElementSelector();
                    selector.setIdentifier(identifier);
                    selector.setParameter(parameter);

                    // A sequence has one pseudo-element slot, so a second row for the same
                    // selector index replaces the first.
                    sequence.setPseudoElementSelector(selector);
                }
                rs.close();

                // Remove a null entry left at the start of each sequence's
                // optional selector list.
                Iterator iter = selectors.iterator();
                while (iter.hasNext()) {

                    SimpleSelectorSequence sss
                            = (SimpleSelectorSequence) iter.next();
                    if (null != sss) {

                        List optionalSelectors = sss.getOptionalSelectors();
                        if (null != optionalSelectors && !optionalSelectors.
                                isEmpty()) {

                            // A slot is padded with null when no selector is stored at that
                            // sequence index. When a selector's stored sequence indexes start at
                            // 1, slot 0 stays null. For example, indexes 1 and 2 give [null, a,
                            // b], which is trimmed here to [a, b]. Only slot 0 is checked, so a
                            // gap further along stays null.
                            Object first = optionalSelectors.get(0);
                            if (null == first) {

                                optionalSelectors.remove(0);

                            }
                        }
                    }
                }

                // Get the combined selectors.
                sql = "select " + selectorIndexField + " , "
                        + leftSelectorRefField + " , "
                        + combinatorField + " , "
                        + rightSelectorRefField + " from "
                        + combinedSelectorTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + selectorIndexField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int selectorIndex = rs.getInt(1);
                    int leftSelectorRef = rs.getInt(2);
                    int combinator = rs.getInt(3);
                    int rightSelectorRef = rs.getInt(4);

                    // Make sure there is capacity for there to be an entry
                    // in the selectors at selectorIndex location.
                    ensureCapacity(selectors, selectorIndex);
                    CombinedSelector selector = new CombinedSelector();
                    // The left side must be a SimpleSelectorSequence, but the right side may be
                    // any Selector, including a combined selector stored earlier. Rows arrive in
                    // ascending selector index order. A right reference to a lower index therefore
                    // finds the combined selector already built there. A reference to a higher
                    // index finds whatever that slot holds at this point.
                    SimpleSelectorSequence leftSelector
                            = (SimpleSelectorSequence) selectors.
                            get(leftSelectorRef);
                    selector.setLeft(leftSelector);
                    selector.setCombinator(combinator);
                    Selector rightSelector = (Selector) selectors.
                            get(rightSelectorRef);
                    selector.setRight(rightSelector);

                    // This replaces whatever is already in the slot, so a combined selector takes
                    // the place of any sequence stored at the same index.
                    selectors.set(selectorIndex, selector);
                }
                rs.close();

                // Now add the selectors to the rules.
                sql = "select " + ruleIndexField + " , "
                        + selectorRefField + " from "
                        + selectorGroupTableName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + deviceName + " order by "
                        + ruleIndexField + " , " + selectorRefField;

                if (logger.isDebugEnabled()) {
                    logger.debug(sql);
                }

                stmt.close();
                stmt = sqlConnection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next()) {
                    int ruleIndex = rs.getInt(1);
                    int selectorRef = rs.getInt(2);
                    // Get the rule with that ruleIndex and add the selector
                    // to the selectors list.
                    Rule rule = (Rule) rules.get(ruleIndex);

                    // Selectors are added to each rule in ascending selectorRef order, the order
                    // of the query. No padding is done for selectorRef, so it must fall inside the
                    // selectors list. An empty slot adds null to the rule.
                    rule.getSelectors().add(selectors.get(selectorRef));
                }
                rs.close();

                // Now add all of the style properties for each rule in the
                // theme, working through the style tables one by one.
                JDBCStylePropertyTable[] tables
                        = stylePropertyTables.getPropertyTables();
                JDBCStylePropertyTable table = null;
                StyleProperties properties = null;
                Rule rule = null;
                for (int j = 0; j < tables.length; j ++) {
                    table = tables[j];
                    // Selects the rows of this theme in this table.
                    String selectSQL = table.
                            getSelectString(jdbcConnection.getJDBCRepository());
                    if (logger.isDebugEnabled()) {

                        logger.debug(selectSQL);

                    }
                    pstmt = sqlConnection.prepareStatement(selectSQL);

                    // The values are bound unquoted here because they are parameters, not part of
                    // the SQL text.
                    pstmt.setString(1, project);
                    pstmt.setString(2, theme);
                    pstmt.setString(3, device);

                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        // Get the rule index.
                        int ruleIndex = rs.getInt(4);
                        // Find the rule and get the properties from the rule.
                        rule = (Rule) rules.get(ruleIndex);
                        properties = rule.getProperties();

                        // There is one property accessor for each column
                        // of attributes in the table row. We use the
                        // accessors in turn to add their attribute values
                        // to the style structure.
                        PropertyAccessor[] accessors =
                                table.getPropertyAccessors();
                        for (int k = 0; k < accessors.length; k++) {
                            // Each accessor reads its own column from the current row into the
                            // rule's properties. Those properties are the MutableStyleProperties
                            // set when the rule was created, so they are never null here.
                            accessors[k].readStyleValue(properties, rs);
                        }
                    }
                    // Under JDBC, closing the prepared statement also closes rs. Nulling pstmt
                    // stops the finally block from closing it again.
                    pstmt.close();
                    pstmt = null;
                }
                deviceTheme.setRules(rules);
                return deviceTheme;
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            logger.error("sql-exception", sqle);
            throw new JDBCRepositoryException(sqle);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException sqle) {
                logger.error("sql-exception", sqle);
                throw new JDBCRepositoryException(sqle);
            }
        }


        // This is reached only when no device theme row matches, so a missing theme gives null
        // rather than an exception.
        return null;
    }

    /**
     * Ensure there is capacity for newSize to be an index in the vector v.
     *
     * @param v       The vector to be grown to at least newSize.
     * @param newSize The new size.
     */
    private void ensureCapacity(Vector v, int newSize) {
        // newSize is an index, not a size: the vector grows to newSize + 1. For example, size 2
        // and index 4 give size 5, with slots 2 to 4 null. A vector that is already long enough is
        // left unchanged.
        if (v.size() < newSize + 1) {
            // The 'set size' call will set all the new entries to Null, this
            // automagically takes care of defaults.
            v.setSize(newSize + 1);
        }
    }

    /**
     * Ensure there is capacity for newSize to be an index in the list.
     *
     * @param list    The list to be grown to at least newSize.
     * @param newSize The new size
     */
    private void ensureCapacity(List list, int newSize) {
        // After this call, index newSize is valid. For example, an empty list and index 2 give
        // [null, null, null]. The ArrayLists in retrieveObjectImpl select this overload rather
        // than the Vector one.
        while (list.size() < newSize + 1) {
            // Pad the list with null entries.
            list.add(null);
        }
    }

    /**
     * Renames the specified object in the repository.
     *
     * @param connection A repository connection.
     * @param identity   The identity of the object to rename.
     * @param newName    The new name for the object.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the object does not exist in the repository.
     */
    protected void renameObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity, String newName)
            throws RepositoryException {

        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;
        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();

        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        String project = jdbcConnection.getProjectName(identity);

        Statement stmt = null;

        try {
            stmt = sqlConnection.createStatement();

            String projectName = JDBCAccessorHelper.quoteValue(project);
            String themeName = JDBCAccessorHelper.quoteValue(id.getName());
            String themeDevice = JDBCAccessorHelper.quoteValue(id.getDeviceName());
            String quotedNewName = JDBCAccessorHelper.quoteValue(newName);

            String projectField = resolveFieldName(jdbcConnection,
                    "PROJECT");
            String themeField = resolveFieldName(jdbcConnection,
                    "THEME");
            String deviceField = resolveFieldName(jdbcConnection,
                    "DEVICE");

            int rows = 0;
            for (int i = 0; i < tableNames.length; i++) {
                // Only the THEME column changes. The project and device columns keep their values,
                // so each row stays with its device under the new theme name.
                String sql = "update " + tableNames[i] + " set "
                        + themeField + " = " + quotedNewName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + themeDevice;
                if (logger.isDebugEnabled()) {

                    logger.debug(sql);

                }
                rows = rows + stmt.executeUpdate(sql);
            }

            JDBCStylePropertyTable[] tables =
                    stylePropertyTables.getPropertyTables();

            // Make sure we update all of the style tables.
            for (int i = 0; i < tables.length; i++) {
                // The style property tables carry the same project, theme and device columns. They
                // are renamed along with the fixed tables so that their rows still match the theme
                // when it is read back.
                String sql = "update " + tables[i].getName() + " set "
                        + themeField + " = " + quotedNewName + " where "
                        + projectField + " = " + projectName + " and "
                        + themeField + " = " + themeName + " and "
                        + deviceField + " = " + themeDevice;
                if (logger.isDebugEnabled()) {

                    logger.debug(sql);

                }
                stmt.close();
                stmt = sqlConnection.createStatement();
                rows = rows + stmt.executeUpdate(sql);
            }

            if (logger.isDebugEnabled()) {

                logger.debug(rows + " rows updated in repository.");

            }
        } catch (SQLException sqle) {
            logger.error("sql-exception", sqle);
            throw new JDBCRepositoryException(sqle);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException sqle) {
                logger.error("sql-exception", sqle);
                throw new JDBCRepositoryException(sqle);
            }
        }
    }

    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity srcIdentity,
                           RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {
        // Get the original.
        DeviceTheme original
                = (DeviceTheme) retrieveObject(connection, srcIdentity);
        // Make a copy of it with the new identity.
        DeviceThemeIdentity dstId = (DeviceThemeIdentity) dstIdentity;
        // The copy takes the project, name and device name from the destination identity, and the
        // external style sheet URL, import-parent flag and rules from the original. addObject then
        // performs all of the inserts.
        DeviceTheme copy = new DeviceTheme
                (dstId.getProject(),
                        dstId.getName(), dstId.getDeviceName(),
                        original.getExternalStyleSheetURL(),
                        original.isImportParentDeviceTheme());

        copy.setRules(original.getRules());

        // Defer to addObject to handle all the registration work.
        addObject(connection, copy);
    }

    /**
     * Obtains an enumeration over all the object identities of a particular
     * type available in a particular project.
     * <p> It is generally better to call this method instead of
     * {@link #retrieveObjectIdentities retrieveObjectIdentities} because it
     * avoids reading all the object identities into memory and hence scales
     * gracefully for large numbers of objects.
     *
     * @param connection A repository connection.
     * @param parent     The parent of the component, useful for components that
     *                   are part of another component, may be null.
     * @return RepositoryEnumeration Used to walk over the results.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository.
     */
    public RepositoryEnumeration
    enumerateObjectIdentities(RepositoryConnection connection,
                              RepositoryObjectIdentity parent)
            throws RepositoryException {

        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String projectName = parent == null
                ? null : jdbcConnection.getProjectName(parent);

        RepositoryEnumeration enumeration;

        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        String themeField = resolveFieldName(jdbcConnection,
                "THEME");
        String deviceField = resolveFieldName(jdbcConnection,
                "DEVICE");

        String sql = null;
        // With a parent, only the device themes of that theme in the parent's project are listed.
        if (parent != null) {
            ThemeIdentity parentId = (ThemeIdentity) parent;
            sql = "select " + themeField + " , " + deviceField
                    + " from " + deviceThemeTableName
                    + " where " + projectField + " = "
                    + JDBCAccessorHelper.quoteValue(projectName)
                    + " and " + themeField
                    + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());
        } else {
            // Without a parent, the query has no project or theme condition and lists every row of
            // the device theme table.
            sql = "select " + themeField + " , " + deviceField
                    + " from " + deviceThemeTableName;
        }

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {
                logger.debug(sql);
            }
            ResultSet rs = stmt.executeQuery(sql);
            final Project project = parent == null ? null : parent.getProject();
            // Each getData call builds an identity from the current row. Column 1 is the theme
            // name and column 2 the device name, as selected above.
            enumeration = new SQLResultSetEnumeration(rs) {
                protected Object getData()
                        throws RepositoryException {

                    try {
                        return new DeviceThemeIdentity(project,
                                rs.getString(1), rs.getString(2));

                    } catch (SQLException sqle) {
                        logger.error("sql-exception", sqle);
                        throw new JDBCRepositoryException(sqle);
                    }
                }
            };
            // Clearing stmt keeps the finally block from closing it. Closing a statement also
            // closes its ResultSet. The returned enumeration still reads from rs after this method
            // returns, so the statement has to stay open.
            stmt = null;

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

        return enumeration;
    }

    /**
     * Obtains a collection of all the object identities of a particular
     * type available in a particular project. The identities returned are up
     * to the caller to process. This is dangerous when there are large
     * numbers of objects to deal with and it is usually preferable to call
     * {@link #enumerateObjectIdentities enumerateObjectIdentities} instead.
     *
     * @param connection A repository connection.
     * @param parent     The parent of the component, useful for components that
     *                   are part of another component.
     * @return Collection The collection of objects entries
     * @throws RepositoryException If there is a problem accessing
     *                             the repository.
     */
    public Collection retrieveObjectIdentities(RepositoryConnection connection,
                                               RepositoryObjectIdentity parent)
            throws RepositoryException {

        ThemeIdentity parentId = (ThemeIdentity) parent;

        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String projectName = jdbcConnection.getProjectName(parent);

        List collection;

        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        String themeField = resolveFieldName(jdbcConnection,
                "THEME");
        String deviceField = resolveFieldName(jdbcConnection,
                "DEVICE");

        String sql = "select " + themeField + " , " + deviceField
                + " from " + deviceThemeTableName
                + " where " + projectField + " = "
                + JDBCAccessorHelper.quoteValue(projectName)
                + " and " + themeField
                + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {

                logger.debug(sql);

            }
            ResultSet rs = stmt.executeQuery(sql);
            // The whole result is copied into the list before the finally block closes the
            // statement and, with it, the result set.
            collection = new ArrayList();
            while (rs.next()) {
                DeviceThemeIdentity o
                        = new DeviceThemeIdentity(parent.getProject(),
                        rs.getString(1), rs.getString(2));
                collection.add(o);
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

        return collection;
    }

    /**
     * Retrieves the children of the specified parent from the repository.
     *
     * @param connection A repository connection.
     * @param parent     The identity of the parent object whos children to
     *                   retrieve.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the parent object does not exist in
     *                             the repository.
     */
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parent)
            throws RepositoryException {
        ThemeIdentity parentId = (ThemeIdentity) parent;

        Connection sqlConnection
                = ((JDBCRepositoryConnection) connection).getConnection();
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        String projectName = jdbcConnection.getProjectName(parent);

        String projectField = resolveFieldName(jdbcConnection,
                "PROJECT");
        String themeField = resolveFieldName(jdbcConnection,
                "THEME");
        String deviceField = resolveFieldName(jdbcConnection,
                "DEVICE");

        String sql = "select " + themeField + " , " + deviceField
                + " from " + deviceThemeTableName
                + " where " + projectField + " = "
                + JDBCAccessorHelper.quoteValue(projectName)
                + " and " + themeField
                + " = " + JDBCAccessorHelper.quoteValue(parentId.getName());

        Statement stmt = null;
        try {
            stmt = sqlConnection.createStatement();
            if (logger.isDebugEnabled()) {

                logger.debug(sql);

            }
            ResultSet rs = stmt.executeQuery(sql);
            List collection = new ArrayList();
            while (rs.next()) {
                DeviceThemeIdentity i
                        = new DeviceThemeIdentity(parent.getProject(),
                        rs.getString(1), rs.getString(2));
                collection.add(i);
            }

            // The statement, and with it rs, is closed before the themes are read. This way no
            // result set from this method is open while retrieveObject runs its own queries on the
            // same connection. The second close in the finally block has no effect on a statement
            // that is already closed.
            stmt.close();

            List deviceThemes = new ArrayList();
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                DeviceThemeIdentity id = (DeviceThemeIdentity) iterator.next();

                // Each theme is read with a separate retrieveObject call. n device themes
                // therefore cost one listing query plus the full set of reads for every theme.
                deviceThemes.add(retrieveObject(connection, id));

            }

            return deviceThemes;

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
     * Renames all the children of the specified parent in the repository.
     * <p/>
     * <p>This is not supported by DeviceThemes and throws an
     * UnsupportedOperationException if called.</p>
     *
     * @param connection A repository connection.
     * @param srcParent  The identity of the parent object whose children are
     *                   to be renamed.
     * @param dstParent  The identify to which the name of srcParent should be
     *                   changed.
     * @throws RepositoryException            If there is a problem accessing
     *                                        the repository, or if the srcParent object does not exist in the repository.
     * @throws UnsupportedOperationException This is always thrown.
     */
    protected void renameChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity srcParent,
                                      RepositoryObjectIdentity dstParent)
            throws RepositoryException {

        // This always throws: device themes cannot be renamed in bulk through this accessor.
        throw new UnsupportedOperationException("Renaming multiple components " +
                "not supported on DeviceThemes");
    }

    /**
     * Locks the specified object, and any direct-dependants to prevent
     * their deletion or renaming.
     *
     * @param connection A repository connection.
     * @param identity   The identity of the object to lock.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the object does not exist in the repository.
     */
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;

        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;
        String className = "DeviceTheme";
        String objectName = id.getName();
        String uniqueKey = id.getDeviceName();
        // The lock key is the class name "DeviceTheme", the theme name and the device name. The
        // project is not part of the key.
        jdbcConnection.lock(className, objectName, uniqueKey);
    }

    /**
     * Unlocks the specified object, and any direct-dependants.
     *
     * @param connection A repository connection.
     * @param identity   The identity of the object to unlock.
     * @throws RepositoryException If there is a problem accessing
     *                             the repository, or if the object does not exist in the repository.
     */
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        JDBCRepositoryConnection jdbcConnection =
                (JDBCRepositoryConnection) connection;
        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;
        String className = "DeviceTheme";
        String objectName = id.getName();
        String uniqueKey = id.getDeviceName();
        // This uses the same three-part key as lockObject, so both methods must build it the same
        // way.
        jdbcConnection.unlock(className, objectName, uniqueKey);
    }
}
