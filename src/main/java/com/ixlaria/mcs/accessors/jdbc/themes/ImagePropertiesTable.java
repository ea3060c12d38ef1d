package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the image properties.
 */
public class ImagePropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerImageAccessor()
    };

    /**
     * Construct a ImagePropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public ImagePropertiesTable(JDBCRepository repository, String prefix) {
        // This is a single-row table; its only accessor adds columns from index 5, after the
        // project, theme, device and rule index columns.
        super(repository.getTableName(prefix + "IMAGEPROPERTIES"), accessors,
                repository);
    }
}
