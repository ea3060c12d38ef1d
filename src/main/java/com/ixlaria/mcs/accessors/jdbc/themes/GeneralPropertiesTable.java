package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the color and fragment list properties.
 */
public class GeneralPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new ColorAccessor(),
        new MarinerFragmentListOrientationAccessor(),
        new MarinerFragmentListPositionAccessor()
    };

    /**
     * Construct a GeneralPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public GeneralPropertiesTable(JDBCRepository repository, String prefix) {
        // This single-row table takes its name from the prefix. Its columns come after the four
        // key columns: first those of ColorAccessor, then those of the two fragment list
        // accessors.
        super(repository.getTableName(prefix + "GENERALPROPERTIES"), accessors,
                repository);
    }
}
