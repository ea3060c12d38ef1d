package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the margin and padding properties.
 */
public class BoxPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarginBottomAccessor(),
        new MarginLeftAccessor(),
        new MarginRightAccessor(),
        new MarginTopAccessor(),
        new PaddingBottomAccessor(),
        new PaddingLeftAccessor(),
        new PaddingRightAccessor(),
        new PaddingTopAccessor()
    };

    /**
     * Construct a BoxPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public BoxPropertiesTable(JDBCRepository repository, String prefix) {
        // The table name is built as prefix plus "BOXPROPERTIES". With prefix "A_", getTableName
        // receives "A_BOXPROPERTIES".
        super(repository.getTableName(prefix + "BOXPROPERTIES"), accessors,
                repository);
    }
}
