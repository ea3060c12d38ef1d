package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * JDBC specialisation for the BackgroundProperties table.
 */
public class BackgroundPropertiesTable
    extends JDBCStylePropertyTable {

    /**
     * This array is static and shared by every table instance, so each accessor's column indices
     * are overwritten whenever another table is initialised; all instances must therefore produce
     * the same column layout.
     */
    static PropertyAccessor[] accessors = {
        new BackgroundAttachmentAccessor(),
        new BackgroundColorAccessor(),
        new BackgroundImageAccessor(),
        new BackgroundRepeatAccessor(),
        new MarinerBackgroundDynamicVisualAccessor(),
        new BackgroundPositionAccessor()
    };
    
    /**
     * Construct a new BackgroundPropertiesTable which will access data stored 
     * in the specified JDBCRepository.
     * @param jdbcRepository the JDBCRepository which holds the table.
     * @param prefix the prefix for the table name (applied to avoid table name
     * clashes in the JDBC database).
     */
    public BackgroundPropertiesTable(JDBCRepository jdbcRepository,
                                     String prefix) {
        // The prefix is prepended before the repository maps the name, so "X_" yields the logical
        // name "X_BACKGROUNDPROPERTIES".
        super(jdbcRepository.getTableName(prefix + "BACKGROUNDPROPERTIES"),
                accessors, jdbcRepository);
    }
}
